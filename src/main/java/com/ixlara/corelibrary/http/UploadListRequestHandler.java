/*
 * Lists the regular files directly inside WifiWebService.bookPath and sends them as a JSON array
 * of name and size objects in text form. A missing path, a path that is not a directory, or a null
 * listing each produce an empty array, and subdirectories are skipped.
 */
package com.ixlara.corelibrary.http;

import java.io.File;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixlara.corelibrary.log.Logger;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

final class UploadListRequestHandler implements HttpServerRequestCallback {
	
	WifiWebService service;
	
	UploadListRequestHandler (WifiWebService service){
		this.service = service;
	}

	@Override
	public void onRequest(AsyncHttpServerRequest  request, AsyncHttpServerResponse response) {
		Logger.e("upload query upload list");
		JSONArray array = new JSONArray();
		File dir = new File(WifiWebService.bookPath);
		if(dir.exists()&&dir.isDirectory()){
			String[] names = dir.list();
			if(names!=null){
				for(String name:names){
					File file = new File(dir,name);
					if(!file.exists()||!file.isFile()){
						continue;
					}
					try {
						JSONObject object = new JSONObject();
						object.put("name",name);
						long size = file.length();
						DecimalFormat dcmFmt = new DecimalFormat("0.00");
						// A size above 1 MiB is shown in MB with two decimals (3,145,728 bytes
						// gives 3.00MB). Above 1 KiB it is shown in KB (1536 gives 1.50KB). At
						// 1024 or less it stays in bytes (1024 gives 1024B).
						if(size>1024 * 1024){
							object.put("size",dcmFmt.format(size*1.0f/1024/1024)+"MB");
						} else if(size>1024){
							object.put("size",dcmFmt.format(size*1.0f/1024)+"KB");
						} else {
							object.put("size",size+"B");
						}
						array.put(object);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		JSONArray JsonReponse = array;
		response.send(JsonReponse.toString());
	}

}
