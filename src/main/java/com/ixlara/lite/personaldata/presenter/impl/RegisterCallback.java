/*
 * Handles the register request posted by RegisterPresenterImpl.gotoRegister. On success it saves
 * the returned user JSON locally through AppUserUtils, then asks the register view to finish with
 * a result. A server error shows its message, while JSON and network errors are ignored.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.util.AppUserUtils;

import org.json.JSONObject;

final class RegisterCallback implements JsonResultListener {
    final RegisterPresenterImpl presenter;

    RegisterCallback(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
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
        AppUserUtils.saveUserDb(this.presenter.context, result, true);
        this.presenter.model.finishActivityForResult();
    }
}
