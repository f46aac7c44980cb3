package com.ixlara.lite.cmpay.content;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.lite.util.ConfigManager;
import com.ixlara.lite.util.ApiUrls;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

final class PollContentThread extends Thread {
	final ContentRequest request;
	final CMIntentInfoEntity entity;
	final String userName;
  final String loginToken;
	PollContentThread(ContentRequest contentrequest,CMIntentInfoEntity cmIntentInfoEntity, String userNames ,String logintoken) {
		super();
		request = contentrequest;
		entity = cmIntentInfoEntity;
		userName = userNames;
		loginToken = logintoken;
	}

	

	@Override
	public final void run() {
		try {
			if (NetworkUtils.isNetworkAvailable(request.context)
					&& !NetworkUtils.isWifiConnected(request.context)) {
				String url = entity.getRedirecturl();


				Map<String, String> hmap = ApiUrls.getMapHeaders(null);
				Headers  httpheaders = Headers.of(hmap);
				
				Request  httpRequest = new Request.Builder()
						.url(url)
						.headers(httpheaders).build();
				
				
				ContentResult result = request.requestPage(userName, httpRequest, null, null);
				if (result != null
						&& (result.getContentType() == 4
								|| result.getContentType() == 2)) {
					request.BindThirdLogin(url,
							ContentRequest.getCookiePhone(), userName);
					request.listener.onContentRequestFinished(
							10, result);
					return;
				}
			}

		
			String requestUrl = ApiUrls.MiguSms(loginToken,entity.getRedirecturl(), entity,
					ConfigManager.getInstence().getProperty(userName,
							ConfigManager.CMCCAREACODE));


			Map<String, String> hmap = ApiUrls.getMapHeaders(null);
			Headers  httpheaders = Headers.of(hmap);
			
			long currentTime = System.currentTimeMillis();
			Request  orherHttpRequest = new Request.Builder()
					.url(requestUrl)
					.headers(httpheaders).build();
			
			Logger.i("Login loginUrl: "+ requestUrl);
			while (System.currentTimeMillis() - currentTime <= 15000L) {
				Thread.sleep(2000);//每两秒发起一次轮询请求
				ContentResult pageContent = request.requestPage(userName, orherHttpRequest, null, null);
				if (pageContent != null) {
					Logger.i("pageContent: "+ pageContent.getContentType() +" "+ pageContent.getPageObject());
				}
				if (pageContent != null
						&& pageContent.getContentType() != 999  && pageContent.getContentType() != 3) {
					if (pageContent.getContentType() == 4) {
						request.BindThirdLogin(entity.getRedirecturl(),
								ContentRequest.getCookiePhone(), userName);
						request.listener.onContentRequestFinished(
								10, pageContent);
						return;
					}
					if (pageContent.getContentType() == 2){
						request.BindThirdLogin(entity.getRedirecturl(),
								ContentRequest.getCookiePhone(), userName);
						request.listener.onContentRequestFinished(
								16, pageContent);
						return;
					}
				}
			}
			request.listener.onContentRequestFinished(
					11, null);
		} catch (Exception e) {
			e.printStackTrace();
			request.listener.onContentRequestFinished(
					11, null);
		}
	}

}
