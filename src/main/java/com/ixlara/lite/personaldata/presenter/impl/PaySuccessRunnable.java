/*
 * Posted by PayStatusCallback on status 2. It shows a success toast and has the presenter reload
 * its data through loadData with an empty string.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.utils.DialogUtils;

final class PaySuccessRunnable implements Runnable {
    final PayStatusCallback callback;

    PaySuccessRunnable(PayStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        DialogUtils.showToast("支付成功");
        callback.presenter.loadData("");
    }
}
