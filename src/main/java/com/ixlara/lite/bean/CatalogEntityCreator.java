/*
 * Turns a Parcel back into a CatalogEntity via its protected constructor and makes typed arrays
 * for the framework.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CatalogEntityCreator implements Parcelable.Creator<CatalogEntity> {
	@Override
	public final CatalogEntity createFromParcel(Parcel in) {
		return new CatalogEntity(in);
	}

	@Override
	public final CatalogEntity[] newArray(int size) {
		return new CatalogEntity[size];
	}
}
