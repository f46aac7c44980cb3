package com.ixlara.lite.main.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.GroupEntity;

import org.json.JSONObject;

/**
 * 书城分组：显示书城的页签
 */
final class GroupCallback implements JsonResultListener {

    final MainPresenterImpl presenter;

    GroupCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNetError(int requestId, String message) {
        presenter.view.showError();
    }

    @Override
    public void onJsonError(int requestId, Object error) {
        presenter.view.showError();
    }

    @Override
    public void onErrorMsg(int requestId, ErrorVo errorVo) {
        presenter.view.showError();
    }

    @Override
    public void onSuccess(int requestId, JSONObject data) {
        GroupEntity group = JsonParser.getInstance().paserObjcet(data, GroupEntity.class);
        if (group == null || group.getPagelist() == null || group.getPagelist().isEmpty()) {
            presenter.view.showEmpty("", "");
            return;
        }
        presenter.group = group;
        presenter.view.hideLoading();
        presenter.view.showToolBarMenu(presenter.channel(), 1);
        presenter.view.showStoreView(requestId, group);
    }
}
