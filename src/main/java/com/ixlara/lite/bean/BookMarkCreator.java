/*
 * Rebuilds BookMarkEntity instances from a Parcel through that class's protected constructor, and
 * allocates arrays of the requested size filled with null.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BookMarkCreator implements Parcelable.Creator<BookMarkEntity> {
    @Override
    public final BookMarkEntity createFromParcel(Parcel in) {
        return new BookMarkEntity(in);
    }

    @Override
    public final BookMarkEntity[] newArray(int size) {
        return new BookMarkEntity[size];
    }
}
