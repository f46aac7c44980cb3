/*
 * Serves as the response listener for the bookshelf upload; each of its four outcomes (server
 * error message, JSON error, network error, success) only writes a log line with the request code
 * or payload, and nothing is retried or stored.
 */
package com.ixlara.lite.util;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class BookShelfSyncCallback implements JsonResultListener {

    @Override
    public final void onErrorMsg(int what, ErrorVo obj) {
        Logger.i("dev-书架云同步onErrorMsg=" + what + "=obj=" + obj);
    }

    @Override
    public final void onJsonError(int what, Object obj) {
        Logger.i("dev-书架云同步onJsonError=" + what + "=obj=" + obj);
    }

    @Override
    public final void onNetError(int what, String obj) {
        Logger.i("dev-书架云同步onNetError=" + what + "=obj=" + obj);
    }

    @Override
    public final void onSuccess(int what, JSONObject obj) {
        Logger.i("dev-书架云同步onSuccess=" + obj);
    }

}
