/*
 * Forwards a what 0 message's text, with its requestId and listener, to HttpFactory.parseResponse,
 * and reports any other what, a null message or a missing obj as a network error.
 */
package com.ixlara.corelibrary.http;

import android.os.Handler;
import android.os.Message;

final class ResultMessageHandler extends Handler{
	
	HttpFactory client;
	
	int requestId;
	
	JsonResultListener listener;
	
	/**
	 * No Looper is passed, so the handler binds to the Looper of the thread that constructs it.
	 */
	ResultMessageHandler(HttpFactory client,int requestId,JsonResultListener listener){
		this.client = client;
		this.requestId = requestId;
		this.listener = listener;
	}
	
	@Override
    public void handleMessage(Message msg) {
		if(msg == null||msg.obj == null){
			if(listener!=null){
			listener.onNetError(requestId,"网络遇到问题,请重试");
			}
			return;
		}
        switch (msg.what) {
	        case 0:
	        	HttpFactory.parseResponse(requestId,msg.obj.toString(),listener);
	            break;
	        default:
	        	if(listener!=null){
				listener.onNetError(requestId,"网络遇到问题,请重试");
				}
	    }
    }

}
