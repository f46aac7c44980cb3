/*
 * Creates PageEntity objects for Parcel reads through the protected Parcel constructor; newArray
 * returns arrays of nulls of the requested size.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PageEntityCreator implements Parcelable.Creator<PageEntity> {

    @Override
    public final PageEntity createFromParcel(Parcel source) {
        return new PageEntity(source);
    }

    @Override
    public final PageEntity[] newArray(int size) {
        return new PageEntity[size];
    }
}
