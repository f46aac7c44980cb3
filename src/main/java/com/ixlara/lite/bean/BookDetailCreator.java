/*
 * Builds BookDetailEntity objects from a Parcel through that class's protected constructor, and
 * allocates arrays of the requested size filled with null.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BookDetailCreator implements Parcelable.Creator<BookDetailEntity> {
    @Override
    public final BookDetailEntity createFromParcel(Parcel in) {
        return new BookDetailEntity(in);
    }

    @Override
    public final BookDetailEntity[] newArray(int size) {
        return new BookDetailEntity[size];
    }
}
