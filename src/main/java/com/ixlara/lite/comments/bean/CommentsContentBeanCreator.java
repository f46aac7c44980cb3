/*
 * Parcelable creator for comment items: createFromParcel calls the protected ContentBean Parcel
 * constructor, reachable because both sit in the same package.
 */
package com.ixlara.lite.comments.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentsContentBeanCreator implements Parcelable.Creator<CommentsBean.ContentBean> {
    @Override
    public final CommentsBean.ContentBean createFromParcel(Parcel in) {
        return new CommentsBean.ContentBean(in);
    }

    @Override
    public final CommentsBean.ContentBean[] newArray(int size) {
        return new CommentsBean.ContentBean[size];
    }
}
