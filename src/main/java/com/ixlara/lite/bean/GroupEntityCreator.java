/*
 * Creates GroupEntity objects for Parcel reads through the protected Parcel constructor; newArray
 * returns arrays of nulls of the requested size.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GroupEntityCreator implements Parcelable.Creator<GroupEntity> {

    @Override
    public final GroupEntity createFromParcel(Parcel source) {
        return new GroupEntity(source);
    }


    @Override
    public final GroupEntity[] newArray(int size) {
        return new GroupEntity[size];
    }
}
