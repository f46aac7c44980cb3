/*
 * Posted by PayStatusCallback once its five error retries are used up. It puts the presenter's
 * retryCount back to 0, so a later check starts with the full retry budget, and it shows a failure
 * toast.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.utils.DialogUtils;

final class PayFailResetRunnable implements Runnable {
    final PayStatusCallback callback;

    PayFailResetRunnable(PayStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.presenter.retryCount = 0;
        DialogUtils.showToast("支付失败");
    }
}
