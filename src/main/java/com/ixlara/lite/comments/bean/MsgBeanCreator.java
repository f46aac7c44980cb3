/*
 * Parcelable creator for MsgBean: rebuilds one via its protected Parcel constructor, and newArray
 * allocates a null-filled array.
 */
package com.ixlara.lite.comments.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MsgBeanCreator implements Parcelable.Creator<MsgBean> {
    @Override
    public final MsgBean createFromParcel(Parcel in) {
        return new MsgBean(in);
    }

    @Override
    public final MsgBean[] newArray(int size) {
        return new MsgBean[size];
    }
}
