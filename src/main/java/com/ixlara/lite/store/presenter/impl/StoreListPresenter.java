package com.ixlara.lite.store.presenter.impl;

import android.content.Context;

import com.ixlara.lite.bean.PageEntity;
import com.ixlara.lite.store.presenter.StorePresenter;
import com.ixlara.lite.store.view.PagerView;

import java.util.ArrayList;

/**
 * 书城的页签来自主界面取到的分组
 */
public class StoreListPresenter implements StorePresenter {

    private PagerView view;

    public StoreListPresenter(Context context, PagerView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void initData(ArrayList<PageEntity> pages) {
        view.initPagerViews(pages);
    }
}
