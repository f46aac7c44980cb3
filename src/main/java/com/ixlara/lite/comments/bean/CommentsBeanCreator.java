/*
 * Parcelable creator for CommentsBean: rebuilds one through the protected Parcel constructor and
 * allocates arrays of null slots.
 */
package com.ixlara.lite.comments.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentsBeanCreator implements Parcelable.Creator<CommentsBean> {
    @Override
    public final CommentsBean createFromParcel(Parcel in) {
        return new CommentsBean(in);
    }

    @Override
    public final CommentsBean[] newArray(int size) {
        return new CommentsBean[size];
    }
}
