/*
 * Bridges OkHttp callbacks to an Android Handler: a failure posts what -1 with no obj, and a
 * response posts what 0 with the whole body read as a string.
 */
package com.ixlara.corelibrary.http;

import android.os.Handler;
import android.os.Message;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

final class ResponseMessageCallback implements Callback {
	
	HttpFactory client;
	
	android.os.Handler handler;
	
	ResponseMessageCallback(HttpFactory client, android.os.Handler handler){
		this.client = client;
		this.handler = handler;
	}
	
	@Override
	public void onFailure(Call call, IOException ex) {
		Message msg = new Message();
        msg.what = -1;
        handler.sendMessage(msg);
	}

	@Override
	public void onResponse(Call call, Response response)
			throws IOException {
		Message msg = new Message();
        msg.what = 0;
        // Any HTTP status reaches here, so a 500 body is also posted as what 0.
        msg.obj = response.body().string();
        handler.sendMessage(msg);
	}

}
