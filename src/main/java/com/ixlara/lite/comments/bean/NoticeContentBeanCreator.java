/*
 * Parcelable creator for notice items: createFromParcel calls the protected NoticeBean.ContentBean
 * constructor, and newArray returns empty slots.
 */
package com.ixlara.lite.comments.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class NoticeContentBeanCreator implements Parcelable.Creator<NoticeBean.ContentBean> {
    @Override
    public final NoticeBean.ContentBean createFromParcel(Parcel in) {
        return new NoticeBean.ContentBean(in);
    }

    @Override
    public final NoticeBean.ContentBean[] newArray(int size) {
        return new NoticeBean.ContentBean[size];
    }
}
