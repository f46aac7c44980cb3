/*
 * Rebuilds CMChapterEntity objects from a Parcel through their protected constructor, and makes
 * typed arrays for the Parcelable framework.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CMChapterEntityCreator implements Parcelable.Creator<CMChapterEntity> {
	@Override
    public final CMChapterEntity createFromParcel(Parcel in) {
        return new CMChapterEntity(in);
    }

	@Override
    public final CMChapterEntity[] newArray(int size) {
        return new CMChapterEntity[size];
    }
}
