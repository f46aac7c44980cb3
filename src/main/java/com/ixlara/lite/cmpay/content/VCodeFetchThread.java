package com.ixlara.lite.cmpay.content;

import com.ixlara.corelibrary.http.HttpClientFactory;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.util.ApiUrls;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

final class VCodeFetchThread extends Thread {
	final ContentRequest request;
	final String url;

	VCodeFetchThread(ContentRequest contentrequest, String s) {
		super();
		request = contentrequest;
			url = s;
	}

	@Override
	public final void run() {
		Map<String, String> hmap = ApiUrls.getMapHeaders(null);
		Headers httpheaders = Headers.of(hmap);
		
		Request  request1 = new Request.Builder()
				.url(url)
				.headers(httpheaders).build();
		
		HttpClientFactory httpCore = new HttpClientFactory();
		OkHttpClient mOkHttpClient = httpCore.getOkHttpClient(true);
		
		try {
			Response response = mOkHttpClient.newCall(request1).execute();
			String result = response.body().string();
            Logger.e("commonRegisterVCode "+result);
			if (response.isSuccessful()) {
				JSONObject jsonobject = new JSONObject(result);
				JSONObject data = new JSONObject(jsonobject.optString("success"));
				String vCodeUrl = data.optString("img_url");
				request.listener.onContentRequestFinished(
						22, vCodeUrl);

			} 
		} catch (Exception e) {
			e.printStackTrace();
			request.listener.onContentRequestFinished(
					23, "获取验证码失败");
		}

	}
}
