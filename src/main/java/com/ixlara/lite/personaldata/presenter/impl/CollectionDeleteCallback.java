package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class CollectionDeleteCallback implements JsonResultListener {
    final CollectionPresenterImpl presenter;
    final String sheetId;

    CollectionDeleteCallback(CollectionPresenterImpl presenter, String sheetId) {
        this.presenter = presenter;
        this.sheetId = sheetId;
    }

    @Override
    public void onErrorMsg(int mode, ErrorVo error) {
        DialogUtils.showToast(error.getError_msg());
    }

    @Override
    public void onJsonError(int mode, Object result) {
    }

    @Override
    public void onNetError(int mode, String msg) {
    }

    @Override
    public void onSuccess(int mode, JSONObject response) {
        presenter.view.removeListItem(sheetId);
    }
}
