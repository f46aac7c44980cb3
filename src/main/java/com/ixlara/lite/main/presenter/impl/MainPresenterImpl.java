package com.ixlara.lite.main.presenter.impl;

import android.app.Activity;
import android.content.Context;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.bean.GroupEntity;
import com.ixlara.lite.main.home.HomeView;
import com.ixlara.lite.main.leftmenu.Action;
import com.ixlara.lite.main.presenter.MainPresenter;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.ConfigManager;

public class MainPresenterImpl implements MainPresenter {

    /** 书城的分组 */
    static final int STORE_GROUP_ID = 1;

    final Context context;
    final HomeView view;
    /** 最近取到的书城分组 */
    GroupEntity group = new GroupEntity();

    public MainPresenterImpl(Context context, HomeView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
        ConfigManager.getInstence();
    }

    /** 分组打开搜索时，工具栏的搜索频道为搜索页 id */
    String channel() {
        return group.getSearch_switch() == 1 ? group.getSearch_page_id() : "";
    }

    @Override
    public void loadData4Shelf() {
        view.showToolBarMenu(channel(), 3);
        view.showShelfView(Action.ACTION_SHELF, group);
    }

    @Override
    public void loadData4Store() {
        view.showLoading("");
        HttpFactory.getInstance().get("group", ApiUrls.GroupUrl(STORE_GROUP_ID, AdHelper.getStoreType()), Action.ACTION_STORE,
                null, ApiUrls.getMapHeaders(null), new GroupCallback(this));
    }

    @Override
    public void springAds(Activity activity) {
        HttpFactory.getInstance().get("springAds", ApiUrls.getSpringAds(), 0, null, ApiUrls.getMapHeaders(null),
                new SpringAdsCallback(this, activity));
    }
}
