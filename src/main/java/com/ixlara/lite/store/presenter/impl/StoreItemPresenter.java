package com.ixlara.lite.store.presenter.impl;

import android.content.Context;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.store.presenter.ItemPresenter;
import com.ixlara.lite.store.view.BlockListView;
import com.ixlara.lite.util.ApiUrls;

/**
 * 书城一个页签的栏目：首次加载 0，刷新 1，加载更多 2
 */
public class StoreItemPresenter implements ItemPresenter {

    BlockListView view;
    private String tag;

    public StoreItemPresenter(Context context, BlockListView view, String tag) {
        this.view = view;
        this.tag = tag;
    }

    @Override
    public void start() {
    }

    private void loadPage(int pageId, int blocks, int pageIndex, int loadType) {
        HttpFactory.getInstance().get(tag, ApiUrls.PageUrl(pageId, blocks, pageIndex), loadType, null,
                ApiUrls.getMapHeaders(null), new BlockListCallback(this, pageId, pageIndex));
    }

    @Override
    public void firstLoad(int pageId, int blocks) {
        view.showLoading(null);
        loadPage(pageId, blocks, 1, 0);
    }

    @Override
    public void loadmoreData(int pageId, int pageIndex, int blocks) {
        loadPage(pageId, blocks, pageIndex, 2);
    }

    @Override
    public void refreshData(int pageId, int blocks) {
        loadPage(pageId, blocks, 1, 1);
    }
}
