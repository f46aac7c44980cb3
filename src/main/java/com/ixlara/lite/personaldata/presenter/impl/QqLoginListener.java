/*
 * Passes a Tencent IUiListener result on to presenter.handler. A completed response is wrapped in
 * a Message with what 0 and sent, so it is handled on that handler's thread. Errors and
 * cancellations are ignored.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QqLoginListener implements IUiListener {
    final LoginPresenterImpl presenter;

    QqLoginListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        Message msg = new Message();
        msg.obj = response;
        msg.what = 0;
        presenter.handler.sendMessage(msg);
    }

    @Override
    public void onError(UiError e) {

    }

    @Override
    public void onCancel() {

    }
}
