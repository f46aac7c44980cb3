/*
 * Decodes an OkHttp response body into a Bitmap and passes it to HttpFactory.saveFile with the
 * path fixed at construction; a failed call is ignored.
 */
package com.ixlara.corelibrary.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;

final class BitmapSaveCallback implements Callback {
	
	HttpFactory client;
	
	String savePath;
	
	BitmapSaveCallback(HttpFactory client, String savePath){
		this.client = client;
		this.savePath = savePath;
	}
	
	@Override
	public void onFailure(Call call, IOException ex) {
		
	}

	@Override
	public void onResponse(Call call, Response response)
			throws IOException {
		InputStream is = response.body().byteStream();
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		// A body that does not decode as an image gives null, so nothing is saved.
		if(bitmap!=null){
			try {
				client.saveFile(bitmap, savePath);
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
