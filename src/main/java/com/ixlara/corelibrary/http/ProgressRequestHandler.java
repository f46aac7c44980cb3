/*
 * Reports upload progress as JSON for a path of the form /progress/<name>, reading the
 * WifiWebService's shared uploadHolder. When the name does not match the current upload, an empty
 * JSON object is sent.
 */
package com.ixlara.corelibrary.http;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixlara.corelibrary.log.Logger;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

final class ProgressRequestHandler implements HttpServerRequestCallback {
	
	WifiWebService service;
	
	ProgressRequestHandler (WifiWebService service){
		this.service = service;
	}

	@Override
	public void onRequest(AsyncHttpServerRequest  request, AsyncHttpServerResponse response) {
		Logger.e("progress:%s");
		JSONObject json = new JSONObject();
		// For example, /progress/a.txt compares a.txt with the holder's fileName.
		if(request.getPath().replace("/progress/", "").equals(service.uploadHolder.fileName)){
			try {
				json.put("fileName", service.uploadHolder.fileName);
				json.put("size", service.uploadHolder.bytesWritten);
				// a finished upload has no open output left
				json.put("progress", service.uploadHolder.outputStream == null?1D:0.1d);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The reply is sent even if a put failed, possibly with fewer fields.
		response.send(json);
	}

}
