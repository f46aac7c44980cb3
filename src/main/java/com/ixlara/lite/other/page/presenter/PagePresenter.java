/*
 * Contract for a paged list presenter: an initial load, loading a given further page, and a
 * refresh.
 */
package com.ixlara.lite.other.page.presenter;

import com.ixlara.lite.base.Startable;

public interface PagePresenter extends Startable {

    /**
     * 描述：加载分页数据
     */
    public void firstLoad();

    /**
     * 描述：加载更多数据
     */
    public void loadmoreData(int pageIndex);

    /**
     * 描述：刷新数据
     */
    public void refreshData();
}
