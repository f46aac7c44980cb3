package com.ixlara.lite.main.leftmenu.presenter.impl;

import android.text.TextUtils;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.main.MainActivity;
import com.ixlara.lite.main.leftmenu.LeftMenuView;
import com.ixlara.lite.main.leftmenu.presenter.LeftMenuUi;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.LoadCallback;
import com.ixlara.lite.util.UserInfoCallback;

public class LeftMenuUiImpl implements LeftMenuUi, LoadCallback {

    private final MainActivity activity;
    private final LeftMenuView leftMenu;

    public LeftMenuUiImpl(MainActivity activity, LeftMenuView leftMenu) {
        this.activity = activity;
        this.leftMenu = leftMenu;
    }

    @Override
    public void initLeftMenuView() {
        leftMenu.initHeader(IMReadApplication.currentUser);
    }

    @Override
    public void updateHeaderView() {
        leftMenu.refreshheaderData();
        if (!TextUtils.isEmpty(IMReadApplication.currentUser.getToken())) {
            HttpFactory.getInstance().get("me", ApiUrls.me(), 0, null, ApiUrls.getMapHeaders(null),
                    new UserInfoCallback(activity, this));
        }
    }

    @Override
    public void updateLeftView() {
        leftMenu.updateView();
    }

    @Override
    public void error() {
        leftMenu.refreshheaderData();
    }

    @Override
    public void updateOk() {
        leftMenu.refreshheaderData();
    }
}
