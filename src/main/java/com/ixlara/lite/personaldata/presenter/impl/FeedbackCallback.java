/*
 * Receives the result of the feedback post. Every outcome logs and hides the loading dialog, and
 * only success also tells the view that the feedback was sent.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class FeedbackCallback implements JsonResultListener {
	FeedbackCallback(FeedbackPresenterImpl presenter) {
		this.presenter = presenter;
	}

	/**
	 * Package-visible view access on the presenter lets this class drive the dialog.
	 */
	final FeedbackPresenterImpl presenter;

	@Override
	public void onSuccess(int id, JSONObject obj) {
		Logger.i("dbg" + "-onSuccess=" + obj);
		presenter.view.hideTransLoadingDialog();
		presenter.view.feedBaceSuccess();
	}

	@Override
	public void onNetError(int id, String msg) {
		Logger.i("dbg" + "-onNetError=" + id + "=obj=" + msg);
		presenter.view.hideTransLoadingDialog();

	}

	@Override
	public void onJsonError(int id, Object obj) {
		Logger.i("dbg" + "-onJsonError=" + id + "=obj=" + obj);
		presenter.view.hideTransLoadingDialog();

	}

	@Override
	public void onErrorMsg(int id, ErrorVo error) {
		Logger.i("dbg" + "-onErrorMsg=" + id + "=obj=" + error);
		presenter.view.hideTransLoadingDialog();
	}
}
