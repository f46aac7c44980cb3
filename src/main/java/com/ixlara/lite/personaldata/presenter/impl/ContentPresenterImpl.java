package com.ixlara.lite.personaldata.presenter.impl;

import android.app.Activity;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.personaldata.presenter.ContentPresenter;
import com.ixlara.lite.personaldata.view.ContentView;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.BookOpener;
import com.ixlara.lite.widget.BookCoverView;

/**
 * 已购书籍
 */
public final class ContentPresenterImpl implements ContentPresenter {
    Activity activity;
    ContentView view;
    int pageSize = 20;

    public ContentPresenterImpl(Activity activity, ContentView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * mode：0 首次加载，1 刷新，2 加载更多
     */
    private void loadBooks(int pageIndex, int mode) {
        HttpFactory.getInstance().get(null, ApiUrls.BoughtBookListUrl(pageIndex, pageSize), mode, null,
                ApiUrls.getMapHeaders(null), new ContentListCallback(this, pageIndex));
    }

    @Override
    public void fristLoad() {
        view.showLoading(null);
        loadBooks(1, 0);
    }

    @Override
    public void refreshData() {
        loadBooks(1, 1);
    }

    @Override
    public void loadmoreData(int pageNum) {
        loadBooks(pageNum, 2);
    }

    @Override
    public void startRead(ContentEntity contentEntity, BookCoverView cover) {
        new BookOpener(activity, contentEntity).start(view, cover, 0, null);
    }

    @Override
    public void start() {
    }
}
