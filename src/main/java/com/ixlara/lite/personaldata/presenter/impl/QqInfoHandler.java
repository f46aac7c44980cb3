/*
 * Processes message 0 carrying a JSONObject, the form QqLoginListener sends. When the object has a
 * nickname, it stores that nickname in LoginPresenterImpl's static field and figureurl_qq_2 as
 * headImgUrl, then calls Tencent_POST_service(3).
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.os.Handler;
import android.os.Message;

import com.ixlara.corelibrary.log.Logger;

import org.json.JSONObject;

final class QqInfoHandler extends Handler {
    final LoginPresenterImpl presenter;

    QqInfoHandler(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            JSONObject response = (JSONObject) msg.obj;
            Logger.i("response=" + response);
            // A reply without a nickname key is dropped, and no request follows.
            if (response.has("nickname")) {
                LoginPresenterImpl.nickName = response.optString("nickname", "");
                presenter.headImgUrl = response.optString("figureurl_qq_2", "");
                presenter.Tencent_POST_service(3);
            }
        }
    }
}
