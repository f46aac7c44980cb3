/*
 * Runs on the given Looper and hands a what 0 message's text to ResultListener.onSuccess without
 * parsing it. Any other what, a null message or a missing obj becomes onNetError with a fixed
 * message.
 */
package com.ixlara.corelibrary.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class StringResponseHandler extends Handler{
	
	HttpFactory client;
	ResultListener listener;
	int requestId;
	
	StringResponseHandler(HttpFactory client,Looper looper,ResultListener listener,int requestId){
		super(looper);
		this.client = client;
		this.listener = listener;
		this.requestId = requestId;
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
				// The obj is the body string posted by ResponseMessageCallback.
				String responseResult = msg.obj.toString();
	        	if(listener!=null){
					listener.onSuccess(requestId,responseResult);
				}
	            break;
	        default:
	        	if(listener!=null){
				listener.onNetError(requestId,"网络遇到问题,请重试");
				}
	    }
    }
}
