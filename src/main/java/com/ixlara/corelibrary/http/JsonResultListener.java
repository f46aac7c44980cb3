/*
 * Callbacks for a JSON request, each tagged with the caller's requestId; JsonResponseHandler calls
 * exactly one per handled message when a listener is set.
 */
package com.ixlara.corelibrary.http;

import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

public interface JsonResultListener {
	
    public void onNetError(int requestId, String message);
    public void onJsonError(int requestId, Object error);
    public void onErrorMsg(int requestId, ErrorVo errorVo);
    public void onSuccess(int requestId, JSONObject data);
}
