/*
 * Rebuilds BookListEntity instances from a Parcel through that class's protected constructor, and
 * allocates arrays of the requested size filled with null.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BookListCreator implements Parcelable.Creator<BookListEntity> {
    @Override
    public final BookListEntity createFromParcel(Parcel in) {
        return new BookListEntity(in);
    }

    @Override
    public final BookListEntity[] newArray(int size) {
        return new BookListEntity[size];
    }
}
