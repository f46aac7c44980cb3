/*
 * Runs the forgot-password flow. initOnclick and initEdittext attach listener classes that hold
 * this presenter and read its package-visible fields. getVerificationData stores and disables the
 * code view and requests a "reset" code, handing a 60-second timer to GetCodeCallback.
 * gotoForgetPwd checks the input and posts the reset. initEdittext must run before the get-code
 * button is tapped, because GetCodeClickListener reads phoneEdit.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.ChannelUtils;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.RegexUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.personaldata.presenter.ForgetPwdPresenter;
import com.ixlara.lite.personaldata.view.VerificationView;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.ConfigManager;
import com.ixlara.lite.widget.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码业务逻辑类
 * 
 * 
 */
public final class ForgetPwdPresenterImpl implements ForgetPwdPresenter {

	Context context;
	VerificationView view;
	/**
	 * Null until getVerificationData runs; ForgetPwdCountDownTimer writes its label and colour
	 * here.
	 */
	TextView codeView;
	/**
	 * Set by initEdittext and read by PhoneTextWatcher and GetCodeClickListener.
	 */
	MaterialEditText phoneEdit;

	public ForgetPwdPresenterImpl(Context context, VerificationView view) {
		this.context = context;
		this.view = view;
	}

	public void initOnclick(final TextView getVerificatView,
			Button registerButton, TextView forgetAggrement) {

		getVerificatView.setOnClickListener(new GetCodeClickListener(this));

		registerButton.setOnClickListener(new ForgetPwdClickListener(this));

		forgetAggrement.setOnClickListener(new AgreementClickListener(this));
	}

	public void initEdittext(MaterialEditText account) {
		this.phoneEdit = account;
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));

	}

	public void gotoForgetPwd(String mobile_num, String key, String password) {

		// Checks run in order and stop at the first failure, with one toast: empty phone, empty
		// password, a password failing isuserpwdRegex, then an empty key. For example, a valid
		// password with an empty key shows only the key toast.
		if (TextUtils.isEmpty(mobile_num)) {
			DialogUtils.showToast(R.string.account_cannot_null);
			return;
		}
		if (TextUtils.isEmpty(password)) {
			DialogUtils.showToast(R.string.password_cannot_null);
			return;
		}

		if (!RegexUtils.isuserpwdRegex(password)) {
			DialogUtils.showToast(R.string.pwd_short);
			return;
		}
		if (TextUtils.isEmpty(key)) {
			DialogUtils.showToast(R.string.verificat_cannot_null);
			return;
		}

		// Besides the user input, the request carries the device token, the app channel, a fixed
		// channel "5", empty BookId and cid, and a config value under "cm".
		Map<String, String> map = new HashMap<String, String>();
		map.put("mobile_num", mobile_num);
		map.put("key", key);
		map.put("password", password);
		map.put("device_identifier", DeviceUtils.getDeviceToken(context));
		map.put("promot", ChannelUtils.getChannel(context));
		map.put("channel", "5");
		map.put("BookId", "");
		map.put("cid", "");
		map.put("cm", ConfigManager.getInstence().getProperty("1",ConfigManager.m));
		HttpFactory.getInstance().post("gotoregister", ApiUrls.Forgetpwd_url(),
				0, map,
				ApiUrls.getMapHeaders(null), new ForgetPwdCallback(this));
	}

	public void getVerificationData(final TextView getCodeText, String account) {
		this.codeView = getCodeText;
		// The view stays unclickable until ForgetPwdCountDownTimer finishes.
		getCodeText.setClickable(false);
		// The timer is only created here and handed to GetCodeCallback; this method does not start
		// it.
		final ForgetPwdCountDownTimer count = new ForgetPwdCountDownTimer(this,
				60000, 1000);
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", account);
		map.put("type", "reset");
		ApiUrls.getVerificationData();
		HttpFactory.getInstance().get("getVerificationData", ApiUrls.getVerificationData(),
				0, map,
				ApiUrls.getMapHeaders(null),
				new GetCodeCallback(this, count, getCodeText));
	}
}
