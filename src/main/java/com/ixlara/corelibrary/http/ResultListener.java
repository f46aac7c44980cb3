/*
 * Callbacks for a plain-text request, keyed by requestId; StringResponseHandler passes the body
 * string to onSuccess.
 */
package com.ixlara.corelibrary.http;

public interface ResultListener {
	
    public void onNetError(int requestId, String message);
    public void onSuccess(int requestId, Object result);
    
}
