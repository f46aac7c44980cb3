/*
 * Handles the reset-password response. Success saves the returned user through AppUserUtils and
 * finishes the screen with a result, and a server error shows its message as a toast.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.util.AppUserUtils;

import org.json.JSONObject;

final class ForgetPwdCallback implements JsonResultListener {

	final ForgetPwdPresenterImpl presenter;

	ForgetPwdCallback(ForgetPwdPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(int id, JSONObject obj) {
		AppUserUtils.saveUserDb(presenter.context, obj, true);
		presenter.view.finishActivityForResult();
	}

	@Override
	public void onErrorMsg(int id, ErrorVo error) {
		DialogUtils.showToast(error.getError_msg());

	}

	@Override
	public void onNetError(int id, String msg) {

	}

	@Override
	public void onJsonError(int id, Object obj) {
	}
}
