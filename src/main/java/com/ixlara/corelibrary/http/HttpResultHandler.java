/*
 * Delivers one request's outcome on the looper given at construction. A message with what 0 and a
 * payload hands the payload's text to HttpFactory.parseResponse; anything else becomes a network
 * error for the listener.
 */
package com.ixlara.corelibrary.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class HttpResultHandler extends Handler {
    final JsonResultListener callback;
    final HttpFactory factory;
    final int requestId;

    HttpResultHandler(HttpFactory factory, Looper looper, int requestId,
                      JsonResultListener callback) {
        super(looper);
        this.factory = factory;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A null message or a null payload counts as a network failure, just like a non-zero what,
        // and each error path checks the listener for null first.
        if (msg != null && msg.obj != null) {
            switch (msg.what) {
                case 0:
                    HttpFactory.parseResponse(requestId, msg.obj.toString(), callback);
                    break;

                default:
                    if (callback != null) {
                        callback.onNetError(requestId, "网络遇到问题,请重试");
                    }

                    break;
            }
        } else {
            if (callback != null) {
                callback.onNetError(requestId, "网络遇到问题,请重试");
            }
        }
    }
}
