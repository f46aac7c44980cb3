package com.ixlara.lite.cmpay.content;

import com.ixlara.corelibrary.http.HttpClientFactory;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.util.ApiUrls;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

final class RegisterThread extends Thread {
	final ContentRequest request;
	final String password, userName , verifyCode;

	RegisterThread(ContentRequest contentrequest, String s, String s1,
			String s2) {
		super();
		request = contentrequest;
			password = s;
			userName = s1;
			verifyCode = s2;
			
	}

	@Override
	public final void run() {
		HttpClientFactory httpCore = new HttpClientFactory();
		OkHttpClient mOkHttpClient = httpCore.getOkHttpClient(true);

		String s = ContentRequest.base64Encode(password);
		String url = ApiUrls.MiguRegister();
		RequestBody body = new FormBody.Builder()
				.add("username", userName)
				.add("cmrepassWord", password)
				.add("cmPassWordEncode", s)
				.add("cmpicValidate", verifyCode).build();

		Map<String, String> hmap = ApiUrls.getMapHeaders(null);
		Headers  httpheaders = Headers.of(hmap);

		Request  request1 = new Request.Builder()
				.url(url)
				.headers(httpheaders).post(body).build();

		try {
			Response response = mOkHttpClient.newCall(request1).execute();
			String result = response.body().string();
			Logger.e("response"+result);
			final JSONObject jsonobject = new JSONObject(result);
			if (jsonobject.optInt("code") == 200) {
				request.listener.onContentRequestFinished(
						20,
						"注册成功");
				PreferenceUtils.putString("LOGINUSERNAME", userName);
				PreferenceUtils.putString("LOGINUSERPWD", password);
			}else{
				ErrorVo vo = ErrorVo.paserErrorVo(jsonobject);
				request.listener.onContentRequestFinished(
						21,
						vo.getError_msg());
			}
		} catch (Exception e) {
			e.printStackTrace();
			request.listener.onContentRequestFinished(
					21,
					"注册失败");
		}
		  


	}
}
