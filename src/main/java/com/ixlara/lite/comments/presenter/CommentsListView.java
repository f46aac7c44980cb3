/*
 * Operations on a comment list, which extends Startable. They cover the first load by content id,
 * type, page index and comment value, loading more by page, refreshing, deleting or reporting a
 * comment, and the ZanMethods toggle.
 */
package com.ixlara.lite.comments.presenter;

import com.ixlara.lite.base.Startable;
import com.ixlara.lite.comments.bean.CommentsBean;

public abstract interface CommentsListView  extends Startable
{
    public abstract void delComments(CommentsBean.ContentBean contentbean, int i, int j);

    public abstract void firstLoadData(String s, int i, int j, String s1);

    public abstract void loadmoreData(int i);

    public abstract void refreshData();

    public abstract void report(String s, String s1);

    public abstract void ZanMethods(boolean flag, String s, int j);

}
