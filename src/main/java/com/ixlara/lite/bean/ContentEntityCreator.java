/*
 * Creates ContentEntity objects for Parcel reads through the protected Parcel constructor;
 * newArray returns an array of nulls of the requested size.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ContentEntityCreator implements Parcelable.Creator<ContentEntity>{

    @Override
    public final ContentEntity createFromParcel(Parcel source) {
        return new ContentEntity(source);
    }

    @Override
    public final ContentEntity[] newArray(int size) {
        return new ContentEntity[size];
    }
}
