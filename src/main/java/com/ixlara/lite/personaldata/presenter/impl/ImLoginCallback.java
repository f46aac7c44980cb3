/*
 * Handles a login reply for LoginPresenterImpl. A success stores the returned user data through
 * AppUserUtils before hiding the loading dialog and calling Loginfinish, so the saved user exists
 * by the time the view finishes. A server error shows its error message as a toast. Network and
 * JSON errors are only logged. Every path hides the loading dialog.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.util.AppUserUtils;

import org.json.JSONObject;

final class ImLoginCallback implements JsonResultListener {
    final LoginPresenterImpl presenter;

    ImLoginCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int what, JSONObject result) {
        // 将用户信息保存下来
        AppUserUtils.saveUserDb(presenter.context, result, true);
        // 账号密码登录成功,取消加载对话框
        presenter.view.hideTransLoadingDialog();
        presenter.view.Loginfinish();
    }

    @Override
    public void onErrorMsg(int what, ErrorVo obj) {
        DialogUtils.showToast(obj.getError_msg());
        presenter.view.hideTransLoadingDialog();
    }

    @Override
    public void onNetError(int what, String e) {
        Logger.i(e);
        presenter.view.hideTransLoadingDialog();
    }

    @Override
    public void onJsonError(int what, Object json) {
        Logger.i(json);
        presenter.view.hideTransLoadingDialog();
    }
}
