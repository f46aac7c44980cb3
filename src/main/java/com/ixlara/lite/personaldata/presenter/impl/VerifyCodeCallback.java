/*
 * Handles the reply to a registration verification-code request. Any failure makes the passed view
 * clickable again and logs the cause, and server errors are also shown as a toast. On success it
 * logs the result and starts the supplied RegisterCountDownTimer without re-enabling the view.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.widget.TextView;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class VerifyCodeCallback implements JsonResultListener {
    final RegisterPresenterImpl presenter;
    final RegisterCountDownTimer timer;
    final TextView view;

    VerifyCodeCallback(RegisterPresenterImpl presenter, RegisterCountDownTimer timer, TextView view) {
        this.presenter = presenter;
        this.timer = timer;
        this.view = view;
    }

    @Override
    public final void onErrorMsg(int code, ErrorVo error) {
        this.view.setClickable(true);
        DialogUtils.showToast(error.getError_msg());
        Logger.i(error.getError_msg());
    }

    @Override
    public final void onJsonError(int code, Object result) {
        this.view.setClickable(true);
        Logger.i(result);
    }

    @Override
    public final void onNetError(int code, String message) {
        this.view.setClickable(true);
        Logger.i(message);
    }

    @Override
    public final void onSuccess(int code, JSONObject result) {
        Logger.i(result);
        this.timer.start();
    }
}
