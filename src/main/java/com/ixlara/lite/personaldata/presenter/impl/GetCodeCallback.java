/*
 * Handles the reply to a verification-code request in the forget-password flow. Success logs the
 * response and starts the countdown timer. Every failure path logs its detail and makes the code
 * view clickable again, and server error messages are also shown as a toast.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.widget.TextView;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class GetCodeCallback implements JsonResultListener {

	final ForgetPwdPresenterImpl presenter;
	final ForgetPwdCountDownTimer timer;
	final TextView codeView;

	GetCodeCallback(ForgetPwdPresenterImpl presenter,
			ForgetPwdCountDownTimer timer, TextView getCodeText) {
		this.presenter = presenter;
		this.timer = timer;
		this.codeView = getCodeText;
	}

	@Override
	public void onSuccess(int id, JSONObject obj) {
		Logger.i(obj);
		// The countdown starts only on success; failures leave the timer idle and re-enable the
		// view instead.
		timer.start();
	}

	@Override
	public void onNetError(int id, String msg) {
		codeView.setClickable(true);
		Logger.i(msg);
	}

	@Override
	public void onJsonError(int id, Object obj) {
		codeView.setClickable(true);
		Logger.i(obj);
	}

	@Override
	public void onErrorMsg(int id, ErrorVo error) {
		codeView.setClickable(true);
		DialogUtils.showToast(error.getError_msg());
		Logger.i(error.getError_msg());
	}
}
