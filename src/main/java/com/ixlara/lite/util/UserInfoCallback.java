/*
 * Handles the user-info response. Success marks the user as logged in, saves the user record as
 * the application's current user, and then calls updateOk. Every failure calls error, and the
 * callback may be null.
 */
package com.ixlara.lite.util;

import android.content.Context;
import android.webkit.CookieManager;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.IMReadApplication;

import org.json.JSONObject;

public final class UserInfoCallback implements JsonResultListener {

	final Context context;
	final LoadCallback callback;
	public UserInfoCallback(Context context, LoadCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public final void onErrorMsg(int reqCode, ErrorVo vo) {
		Logger.i("sun-userInfo-onErrorMsg" + vo);
		// Only a server-reported error clears the stored token and all web cookies; JSON and
		// network failures leave the login state alone.
		AppUserUtils.clearToken(context);

		CookieManager.getInstance().removeAllCookie();
		if(null != callback){
			callback.error();
		}
	}

	@Override
	public final void onJsonError(int reqCode, Object vo) {
		Logger.i("sun-userInfo-onJsonError" + vo);
		if(null != callback){
			callback.error();
		}
	}

	@Override
	public final void onNetError(int reqCode, String vo) {
		Logger.i("sun-userInfo-onNetError" + vo);
		if(null != callback){
			callback.error();
		}
	}

	@Override
	public final void onSuccess(int reqCode, JSONObject jsonObject) {
		Logger.i("sun-userInfo-onSuccess" + jsonObject);
		// 解析数据
		PreferenceUtils.putBoolean("USER_LOGIN_FLAG", true);
		// updateOk runs only after currentUser is assigned, so the callback can read the new user.
		IMReadApplication.currentUser = AppUserUtils.saveUserDb(context, jsonObject, false);
		if(null != callback){
			callback.updateOk();
		}
	}
}
