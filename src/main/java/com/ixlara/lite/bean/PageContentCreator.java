/*
 * Creates PageContent objects for Parcel reads through the protected Parcel constructor; newArray
 * returns arrays of nulls of the requested size.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PageContentCreator implements Parcelable.Creator<PageContent> {

    @Override
    public final PageContent createFromParcel(Parcel source) {
        return new PageContent(source);
    }

    @Override
    public final PageContent[] newArray(int size) {
        return new PageContent[size];
    }
}
