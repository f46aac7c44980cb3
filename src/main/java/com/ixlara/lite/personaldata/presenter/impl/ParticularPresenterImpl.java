package com.ixlara.lite.personaldata.presenter.impl;

import android.app.Activity;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.personaldata.presenter.ListPresenter;
import com.ixlara.lite.personaldata.view.ParticularView;
import com.ixlara.lite.util.ApiUrls;

/**
 * 艾豆明细
 */
public final class ParticularPresenterImpl implements ListPresenter {
    Activity activity;
    ParticularView view;
    int pageSize = 20;

    public ParticularPresenterImpl(Activity activity, ParticularView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * mode：0 首次加载，1 刷新，2 加载更多
     */
    private void loadBooks(int pageIndex, int mode) {
        HttpFactory.getInstance().get(null, ApiUrls.PARTICULAR(pageIndex), mode, null,
                ApiUrls.getMapHeaders(null), new ParticularListCallback(this, pageIndex));
    }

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
    public void start() {
    }
}
