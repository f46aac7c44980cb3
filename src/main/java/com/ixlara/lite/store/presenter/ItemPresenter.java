package com.ixlara.lite.store.presenter;

import com.ixlara.lite.base.Startable;

/**
 * 书城的一个页签：页面中的栏目
 */
public interface ItemPresenter extends Startable {

    void firstLoad(int pageId, int blocks);

    void loadmoreData(int pageId, int pageIndex, int blocks);

    void refreshData(int pageId, int blocks);
}
