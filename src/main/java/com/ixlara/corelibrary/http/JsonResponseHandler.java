/*
 * Runs on the given Looper and turns a Message posted by an HTTP callback into JsonResultListener
 * calls. A message with what 0 carries the body text, which is parsed as JSON and routed to
 * onSuccess or onErrorMsg; any other what reports a network error.
 */
package com.ixlara.corelibrary.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonResponseHandler extends Handler {
	
	HttpFactory client;
	JsonResultListener listener;
	int requestId;
	
	JsonResponseHandler(HttpFactory client, Looper looper, JsonResultListener listener, int requestId) {
        super(looper);
        this.client = client;
        this.listener = listener;
        this.requestId = requestId;
    }
    
	@Override
    public void handleMessage(Message msg) {
		// A null message or obj ends as onNetError; this includes the what -1 failure message from
		// ResponseMessageCallback, which carries no obj.
		if(msg == null||msg.obj == null){
			if(listener!=null){
			listener.onNetError(requestId,"网络遇到问题,请重试");
			}
			return;
		}
        switch (msg.what) {
	        case 0:
				String responseResult = msg.obj.toString();
	        	if(listener!=null){
					try {
						JSONObject jsonObj = new JSONObject(responseResult);
						Logger.i("onResponse"+jsonObj.toString());
						int code = jsonObj.optInt("code",0);
						int statusCode = jsonObj.optInt("status_code",0);
						// A missing field counts as 0, so {"code":200} or a body with neither
						// field succeeds, while status_code 404 goes to onErrorMsg.
						if((code == 200||code == 0)&&(statusCode == 200||statusCode == 0)){
							listener.onSuccess(requestId, jsonObj);
						} else {
							listener.onErrorMsg(requestId, ErrorVo.paserErrorVo(jsonObj));
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// Text that is not a JSON object is handed back raw.
						listener.onJsonError(requestId,responseResult.toString());
					}
				}
	            break;
	        default:
	        	if(listener!=null){
				listener.onNetError(requestId,"网络遇到问题,请重试");
				}
	    }
    }
}
