/*
 * Operations on the notice list, which extends Startable: first load, loading more by page,
 * refreshing, and deleting a notice item at an index.
 */
package com.ixlara.lite.comments.presenter;

import com.ixlara.lite.base.Startable;
import com.ixlara.lite.comments.bean.NoticeBean;

public abstract interface NoticeListView extends Startable
{
	public abstract void deleteItem(NoticeBean.ContentBean contentbean, int i);

	public abstract void firstLoadData();

	public abstract void loadMoreData(int i);

	public abstract void refreshData();
}
