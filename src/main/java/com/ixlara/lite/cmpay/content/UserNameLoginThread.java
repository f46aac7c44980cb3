package com.ixlara.lite.cmpay.content;

import android.text.TextUtils;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.util.ConfigManager;
import com.ixlara.lite.util.ApiUrls;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;

final class UserNameLoginThread extends Thread {
	final ContentRequest request;
	final String redirectUrl, userName, password, propertyKey;

	UserNameLoginThread(ContentRequest contentrequest, String param, String s, String s1,
			String s2) {
		super();
		request = contentrequest;
			redirectUrl = param;
			userName = s;
			password = s1;
			propertyKey = s2;
		
	}

	@Override
	public final void run() {
		String s = ApiUrls.MiguLoginUrl();
		
		Map<String, String> hmap = ApiUrls.getMapHeaders(null);
		Headers  headers = Headers.of(hmap);

		
		FormBody body;
		if (!TextUtils.isEmpty(redirectUrl))

			body = new FormBody.Builder()
					.add("device_identifier", "")
					.add("user_identifier", userName)
					.add("img_url", "")
					.add("promot", "")
					.add("channel", "6")
					.add("nick_name", userName)
					.add("password", password)
					.add("redirect_uri", redirectUrl)
					.add("cm",
							ConfigManager.getInstence().getProperty(
									propertyKey, ConfigManager.CMCCAREACODE))
					.build();
		else

			body = new FormBody.Builder()
					.add("device_identifier", "")
					.add("user_identifier", userName)
					.add("img_url", "")
					.add("promot", "")
					.add("channel", "6")
					.add("nick_name", userName)
					.add("password", password)
					.add("redirect_uri", "")
					.add("cm",
							ConfigManager.getInstence().getProperty(
									propertyKey, ConfigManager.CMCCAREACODE))
					.build();
		Request orherHttpRequest = new Request.Builder()
				.url(s)
				.headers(headers)
				.post(body)
				.build();


		
		//下面这个做wap登录(wap登录和客户端登录数据不同)
		Logger.i("tester-url" +s);
		FormBody bodywap = new FormBody.Builder()
				.add("rememberUname", "on")
				.add("uname", userName)
				.add("passwd",password)
				.build();
		
		ContentResult result = request.requestPage(propertyKey, orherHttpRequest, null, bodywap);
		if (result == null) {
			request.loginByUserName(propertyKey, userName, password, redirectUrl);
			return;
		}
		if (result.getContentType() == 4) {
			request.listener.onContentRequestFinished(
					12, result.getPageCode());
			PreferenceUtils.putString("LOGINUSERNAME", userName);
			PreferenceUtils.putString("LOGINUSERPWD", password);
		} else if(result.getContentType() == 2){
			request.listener.onContentRequestFinished(
					16, result.getPageCode());
			PreferenceUtils.putString("LOGINUSERNAME", userName);
			PreferenceUtils.putString("LOGINUSERPWD", password);
		}else if(result.getContentType() == 6){
			//需要验证码
			if(TextUtils.isEmpty(result.getPageCode())){
				result = request.BindThirdLogin(redirectUrl, userName, propertyKey);
			}
			if(!TextUtils.isEmpty(result.getPageCode())){
				request.listener.onContentRequestFinished(25, result.getPageCode());
				PreferenceUtils.putString("LOGINUSERNAME", userName);
				PreferenceUtils.putString("LOGINUSERPWD", password);
			}
		} else {
			request.listener.onContentRequestFinished(
					13, null);
		}

	}
}
