/*
 * Passes the request and response unchanged to WifiWebService.sendAsset, so which content is
 * returned and how errors are answered are decided there.
 */
package com.ixlara.corelibrary.http;

import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

final class StaticRequestHandler implements HttpServerRequestCallback {
	
	WifiWebService service;
	
	StaticRequestHandler (WifiWebService service){
		this.service = service;
	}

	@Override
	public void onRequest(AsyncHttpServerRequest  request, AsyncHttpServerResponse response) {
		service.sendAsset(request, response);
	}

}
