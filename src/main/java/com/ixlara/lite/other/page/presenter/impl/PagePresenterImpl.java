/*
 * Loads one category's data a page at a time over HTTP and hands each response to a
 * PageLoadCallback built with this presenter and the requested page index. The initial load,
 * refresh and load more all go through loadPage and differ only in page index and loadType.
 */
package com.ixlara.lite.other.page.presenter.impl;

import android.content.Context;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;
import com.ixlara.lite.other.page.presenter.PagePresenter;
import com.ixlara.lite.other.page.view.PageView;
import com.ixlara.lite.util.ApiUrls;

public final class PagePresenterImpl implements PagePresenter {

    private Context context;
    PageView view;
    private String url;
    private int pageSize;
    private int categoryId;

    public PagePresenterImpl(Context context, PageView view,
                             String Url, int categoryId, int pageSize) {
        // A null view is rejected here because start and firstLoad call into it.
        if (view == null) {
            throw new RuntimeException(" must implement StoreItemView");
        }
        this.view = view;
        this.context = context;
        this.url = Url;
        this.pageSize = pageSize;
        this.categoryId = categoryId;
    }

    @Override
    public final void start() {
        // start only reports a missing network and does not load any data.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showError();
        }
    }

    /**
     * 描述：加载数据，loadType：0 首次加载，1 刷新，2 加载更多
     */
    private void loadPage(int categoryId, final int pageSize, final int pageIndex, int loadType) {

        // The pageIndex passed to the callback is the page that was requested.
        HttpFactory.getInstance().get(url,
                ApiUrls.PageUrl(categoryId, pageSize, pageIndex),
                loadType, null, ApiUrls.getMapHeaders(null), new PageLoadCallback(this, pageIndex));
    }

    @Override
    public final void firstLoad() {
        // Only the first load shows a loading state.
        view.showLoading(null);
        loadPage(categoryId, pageSize, 1, 0);
    }

    @Override
    public final void loadmoreData(int pageIndex) {
        // Pages are counted from 1, so the caller passes the next page, such as 2 after the first
        // load.
        loadPage(categoryId, pageSize, pageIndex, 2);
    }

    @Override
    public final void refreshData() {
        loadPage(categoryId, pageSize, 1, 1);
    }
}
