/*
 * Sends user feedback. postData shows a loading dialog, encodes the content and the contact
 * through ByteEncoder and posts them to the feedback URL. FeedbackCallback then closes the dialog
 * on every outcome. start does nothing.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.content.Context;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.ByteEncoder;
import com.ixlara.lite.personaldata.presenter.FeedbackPresenter;
import com.ixlara.lite.personaldata.view.FeedbackView;
import com.ixlara.lite.util.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈业务逻辑类
 * 
 * 
 */
public final class FeedbackPresenterImpl implements FeedbackPresenter {
	private Context context;
	/**
	 * Package-visible so that FeedbackCallback can reach the view.
	 */
	FeedbackView view;

	public FeedbackPresenterImpl(Context context, FeedbackView view) {
		this.context = context;
		this.view = view;
	}

	@Override
	public void start() {
	}

	/**
	 * 请求服务器
	 * 
	 * @param content
	 *            反馈内容
	 * @param phone
	 *            联系方式
	 */
	public void postData(String content, String phone) {
		view.showTransLoadingDialog();
		Map<String, String> map = new HashMap<String, String>();
		// getBytes() uses the platform default charset, which is UTF-8 on Android; a null content
		// or phone throws here, before any dialog is dismissed or request is made.
		byte[] contentBytes = content.getBytes();
		map.put("message", ByteEncoder.encode(contentBytes));
		byte[] phoneBytes = phone.getBytes();
		map.put("contact", ByteEncoder.encode(phoneBytes));
		// The request id is 0 and no tag is given, so the callback does not tell posts apart.
		HttpFactory.getInstance().post(null, ApiUrls.FeedBaceUrl(), 0, map,
				ApiUrls.getMapHeaders(null), new FeedbackCallback(this));
	}
}
