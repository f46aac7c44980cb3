package com.ixlara.lite.personaldata.presenter.impl;

import android.app.Activity;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.personaldata.presenter.CollectionPresenter;
import com.ixlara.lite.personaldata.view.BookListView;
import com.ixlara.lite.util.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 收藏的书单
 */
public final class CollectionPresenterImpl implements CollectionPresenter {
    Activity activity;
    BookListView view;
    int pageSize = 20;

    public CollectionPresenterImpl(Activity activity, BookListView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * mode：0 首次加载，1 刷新，2 加载更多
     */
    private void loadSheets(int pageIndex, int mode) {
        HttpFactory.getInstance().get(null, ApiUrls.BookCollectionListUrl(pageIndex, pageSize), mode, null,
                ApiUrls.getMapHeaders(null), new CollectionListCallback(this, pageIndex));
    }

    @Override
    public void fristLoad() {
        view.showLoading(null);
        loadSheets(1, 0);
    }

    @Override
    public void refreshData() {
        loadSheets(1, 1);
    }

    @Override
    public void loadmoreData(int pageNum) {
        loadSheets(pageNum, 2);
    }

    /**
     * 取消收藏书单
     */
    @Override
    public void delColl(String sheetId) {
        Map<String, String> params = new HashMap<>();
        params.put("sheet_id", sheetId);
        HttpFactory.getInstance().post(null, ApiUrls.BookListCollUrl(false), 0, params, ApiUrls.getMapHeaders(null),
                new CollectionDeleteCallback(this, sheetId));
    }

    @Override
    public void start() {
    }
}
