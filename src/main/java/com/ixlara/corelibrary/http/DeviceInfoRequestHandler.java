/*
 * Answers an embedded-server request with the page text from WifiWebService.readIndexHtml,
 * whatever the request's path or parameters.
 */
package com.ixlara.corelibrary.http;

import java.io.IOException;

import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

final class DeviceInfoRequestHandler implements HttpServerRequestCallback {
	
	WifiWebService service;
	
	DeviceInfoRequestHandler (WifiWebService service){
		this.service = service;
	}

	@Override
	public void onRequest(AsyncHttpServerRequest  request, AsyncHttpServerResponse response) {
		try {
			response.send(service.readIndexHtml());
		} catch (IOException e) {
			e.printStackTrace();
			response.code(500).end();
		}
	}

}
