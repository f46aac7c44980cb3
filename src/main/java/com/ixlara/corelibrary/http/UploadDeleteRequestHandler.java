/*
 * Calls delete on the WifiWebService's shared uploadHolder, and skips it when the holder is null.
 * This handler never sends or ends the response itself.
 */
package com.ixlara.corelibrary.http;

import com.ixlara.corelibrary.log.Logger;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

final class UploadDeleteRequestHandler implements HttpServerRequestCallback {
	
	WifiWebService service;
	
	UploadDeleteRequestHandler (WifiWebService service){
		this.service = service;
	}

	@Override
	public void onRequest(AsyncHttpServerRequest  request, AsyncHttpServerResponse response) {
		Logger.e("upload delete");
		if(this.service.uploadHolder!=null){
			this.service.uploadHolder.delete();
		}
	}

}
