/*
 * Operations on the message list, which extends Startable: first load, loading more by page,
 * refreshing, and noPrompt for one message at an index.
 */
package com.ixlara.lite.comments.presenter;

import com.ixlara.lite.base.Startable;
import com.ixlara.lite.comments.bean.MsgBean;

public abstract interface MsgListView extends Startable
{
    public abstract void firstLoadData();

    public abstract void loadMoreData(int i);

    public abstract void noPrompt(MsgBean messagebean, int i);

    public abstract void refreshData();
}
