/*
 * Shows a payment-failure toast when PayStatusCallback sees status 3. Unlike PayFailResetRunnable,
 * it leaves retryCount unchanged.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.utils.DialogUtils;

final class PayFailRunnable implements Runnable {
    final PayStatusCallback callback;

   PayFailRunnable(PayStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        DialogUtils.showToast("支付失败");
    }
}
