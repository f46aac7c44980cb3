package com.ixlara.lite.main.presenter;

import android.app.Activity;

import com.ixlara.lite.base.Startable;

/**
 * 首页：书架、书城的数据和活动弹窗
 */
public interface MainPresenter extends Startable {

    void loadData4Shelf();

    void loadData4Store();

    void springAds(Activity activity);
}
