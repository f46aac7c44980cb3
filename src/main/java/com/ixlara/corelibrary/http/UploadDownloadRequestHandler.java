package com.ixlara.corelibrary.http;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;

import com.ixlara.corelibrary.log.Logger;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

final class UploadDownloadRequestHandler implements HttpServerRequestCallback {
	
	WifiWebService service;
	
	UploadDownloadRequestHandler (WifiWebService service){
		this.service = service;
	}

	@Override
	public void onRequest(AsyncHttpServerRequest  request, AsyncHttpServerResponse response) {
		try {
			String name = URLDecoder.decode(request.getPath().replace("/upload/", ""), "utf-8");
			Logger.e("upload download %s", name);
			File file = new File(WifiWebService.bookPath, name);
			String basePath = new File(WifiWebService.bookPath).getCanonicalPath();
			if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
				response.code(404).end();
				return;
			}
			if (!file.exists() || !file.isFile()) {
				response.code(404).end();
				return;
			}
			response.setContentType("application/octet-stream");
			response.sendStream(new BufferedInputStream(new FileInputStream(file)), file.length());
		} catch (IOException e) {
			e.printStackTrace();
			response.code(404).end();
		}
	}

}
