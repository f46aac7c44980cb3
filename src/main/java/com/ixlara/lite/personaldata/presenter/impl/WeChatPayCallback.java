/*
 * Receives the WeChat pay order response for PayPresenterImpl. A success logs the result and
 * passes it unchanged to the view's returnWeChatPayData, while a network error is only logged.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.ResultListener;

final class WeChatPayCallback implements ResultListener {
    final PayPresenterImpl presenter;

    WeChatPayCallback(PayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNetError(int code, String message) {
        Logger.i("checker" + "onNetError" + message);
    }

    @Override
    public final void onSuccess(int code, Object result) {
        Logger.i("checker" + "onSuccess" + result);
        presenter.view.returnWeChatPayData(result);
    }
}
