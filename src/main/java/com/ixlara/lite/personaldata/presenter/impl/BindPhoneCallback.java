package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.IMReadApplication;

import org.json.JSONObject;

final class BindPhoneCallback implements JsonResultListener {
    final ChangePwdPresenterImpl presenter;
    final String mobile;

    BindPhoneCallback(ChangePwdPresenterImpl presenter, String mobile) {
        this.presenter = presenter;
        this.mobile = mobile;
    }

    @Override
    public final void onErrorMsg(int code, ErrorVo error) {
        DialogUtils.showToast(error.getError_msg());
    }

    @Override
    public final void onJsonError(int code, Object result) {
    }

    @Override
    public final void onNetError(int code, String message) {
    }

    @Override
    public final void onSuccess(int code, JSONObject result) {
        Logger.e(result);
        presenter.user.setMobile_num(this.mobile);
        presenter.database.update(presenter.user);
        IMReadApplication.currentUser = presenter.user;
    }
}
