/*
 * Handles phone binding for the signed-in user. The constructor opens the local database and keeps
 * the first stored UserModel. getVeCode disables the code button, builds a 60-second countdown and
 * requests a "register" code. toBindOk posts the phone, key, password and a config value to the
 * bind-phone URL. Both requests pass this presenter to their callback objects.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.content.Context;
import android.widget.TextView;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.bean.UserModel;
import com.ixlara.lite.personaldata.presenter.ChangePwdPresenter;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.ConfigManager;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdPresenterImpl implements ChangePwdPresenter {
	Context context;
	TextView codeView;
	DatabaseManager database;
	UserModel user;

	public ChangePwdPresenterImpl(Context context) {
		this.context = context;
		database = DatabaseManager
				.create(context, "imread.db");
		// List.get(0) throws on an empty result, so at least one UserModel row must exist before
		// this presenter is built.
		user = database.findAll(UserModel.class).get(0);
	}

	public void getVeCode(final TextView getCodeText, String account) {
		this.codeView = getCodeText;
		// Nothing in this class makes the button clickable again; that is left to the timer and
		// callback it is handed to.
		getCodeText.setClickable(false);
		final ChangePwdCountDownTimer count = new ChangePwdCountDownTimer(this,
				60000, 1000);
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", account);
		map.put("type", "register");
		ApiUrls.getVerificationData();
		HttpFactory.getInstance().get("getVerificationData", ApiUrls.getVerificationData(),
				0, map,
				ApiUrls.getMapHeaders(null), new ChangePwdCodeCallback(this, count, getCodeText));
	}

	/**
	 * Only the bind request carries a "cm" value, read from ConfigManager.
	 */
	public void toBindOk(String account, String password, String key) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", account);
		map.put("key", key);
		map.put("password", password);
		map.put("cm", ConfigManager.getInstence().getProperty("1",ConfigManager.m));
		HttpFactory.getInstance().post(null, ApiUrls.BindPhoneUrl(),
				1, map,
				ApiUrls.getMapHeaders(null), new BindPhoneCallback(this, account));
	}

}
