/*
 * Handles a login reply for LoginPresenterImpl and logs every outcome first. Success saves the
 * user data, hides the dialog and then calls Loginfinish, in that order, so the user is stored
 * before the view finishes. A server error is shown as a toast built from its error message.
 * Network and JSON errors are only logged. Every path hides the loading dialog.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.util.AppUserUtils;

import org.json.JSONObject;

final class LoginCallback implements JsonResultListener {
    final LoginPresenterImpl presenter;

    LoginCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int what, JSONObject result) {
        Logger.i("obj" + result.toString());
        // 第三方登陆成功,保存用户信息
        AppUserUtils.saveUserDb(presenter.context, result, true);
        presenter.view.hideTransLoadingDialog();
        presenter.view.Loginfinish();
    }

    @Override
    public void onErrorMsg(int what, ErrorVo obj) {
        Logger.i("obj" + obj.toString());
        DialogUtils.showToast(obj.getError_msg());
        presenter.view.hideTransLoadingDialog();
    }

    @Override
    public void onNetError(int what, String e) {
        Logger.i("obj" + e.toString());
        presenter.view.hideTransLoadingDialog();
    }

    @Override
    public void onJsonError(int what, Object json) {
        Logger.i("obj" + json.toString());
        presenter.view.hideTransLoadingDialog();
    }
}
