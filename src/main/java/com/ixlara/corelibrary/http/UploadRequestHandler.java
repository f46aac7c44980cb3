/*
 * Starts a multipart upload. It reads the request body as multipart form data and takes the
 * Content-Length header. It then registers an UploadPartHandler for the parts and an
 * UploadCompletedCallback for the end of the request, and gives both that length and the response.
 */
package com.ixlara.corelibrary.http;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.koushikdutta.async.http.body.MultipartFormDataBody;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

final class UploadRequestHandler implements HttpServerRequestCallback {
	
	WifiWebService service;
	
	UploadRequestHandler (WifiWebService service){
		this.service = service;
	}

	@Override
	public void onRequest(final AsyncHttpServerRequest  request, final AsyncHttpServerResponse response) {
		final MultipartFormDataBody body = (MultipartFormDataBody)request.getBody();
		// Content-Length counts the whole multipart body, boundaries and part headers included, so
		// fileLength is at least the file's real size.
		long bodyLength = NumberUtils.parseInt(request.getHeaders().get("content-length"));
		long fileLength = bodyLength;
		Logger.e("upload fileLength:%s", fileLength);
		body.setMultipartCallback(new UploadPartHandler(this, response, fileLength, body));
		request.setEndCallback(new UploadCompletedCallback(this, fileLength, response));
	}

}
