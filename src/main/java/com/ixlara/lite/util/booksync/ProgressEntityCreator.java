/*
 * Parcelable creator that rebuilds a ProgressEntity through its Parcel constructor and allocates
 * typed arrays during unparcelling.
 */
package com.ixlara.lite.util.booksync;

import android.os.Parcel;
import android.os.Parcelable;

final class ProgressEntityCreator implements Parcelable.Creator<ProgressEntity> {
    @Override
    public final ProgressEntity createFromParcel(Parcel parcel) {
        return new ProgressEntity(parcel);
    }

    @Override
    public final ProgressEntity[] newArray(int size) {
        return new ProgressEntity[size];
    }
}
