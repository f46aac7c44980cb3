/*
 * Turns an upload's outcome, posted to the given looper, into listener callbacks. A what-0 message
 * with a payload is parsed as JSON and judged by its status fields; any other message reports a
 * network error.
 */
package com.ixlara.corelibrary.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONException;
import org.json.JSONObject;

final class UploadResultHandler extends Handler {
    final JsonResultListener callback;
    final HttpFactory factory;
    final int requestId;

    UploadResultHandler(HttpFactory factory, Looper looper, JsonResultListener callback,
                        int requestId) {
        super(looper);
        this.factory = factory;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg != null && msg.obj != null) {
            switch (msg.what) {
                case 0:
                    // With no listener, a successful body is dropped without being parsed.
                    if (callback != null) {
                        String response = msg.obj.toString();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt falls back to 0 when a field is missing or not numeric, so an
                            // absent code counts as success.
                            int code = jsonObject.optInt("code", 0);
                            int statuCode = jsonObject.optInt("status_code", 0);
                            boolean isCode2000 = (code == 200) || code == 0;
                            boolean isStatuCode200 = (statuCode == 200) || (statuCode == 0);
                            // Both fields must be 200 or 0. {"code":200} passes because
                            // status_code defaults to 0, while {"code":200,"status_code":401} goes
                            // to onErrorMsg.
                            if (isCode2000 && isStatuCode200) {
                                callback.onSuccess(requestId, jsonObject);
                            } else {
                                callback.onErrorMsg(requestId, ErrorVo.paserErrorVo(jsonObject));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not a JSON object reaches onJsonError together with
                            // its raw text.
                            callback.onJsonError(requestId, response);
                        }
                    }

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
