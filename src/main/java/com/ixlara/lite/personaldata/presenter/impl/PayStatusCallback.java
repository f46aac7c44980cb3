/*
 * Receives the answer to PayPresenterImpl.check() and picks the next step from its status field.
 * Status 2 posts PaySuccessRunnable, status 3 posts PayFailRunnable, and status 1 starts
 * PayPollRunnable to check again two seconds later. Server error messages are retried on a new
 * thread while presenter.retryCount is below 5; after that, PayFailResetRunnable reports failure
 * and resets the count. JSON and network errors show a failure toast at once.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.os.Handler;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONException;
import org.json.JSONObject;

final class PayStatusCallback implements JsonResultListener {
    final PayPresenterImpl presenter;

    PayStatusCallback(PayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorMsg(int code, ErrorVo error) {
        presenter.view.hideTransLoadingDialog();
        // Example: from retryCount 0, five error messages in a row raise it to 5 and start five
        // retries. The sixth error sees 5 and reports failure after 500 ms.
        if (presenter.retryCount < 5) {
            presenter.retryCount = presenter.retryCount + 1;
            (new Thread(new PayRetryRunnable(this))).start();
        } else {
            (new Handler()).postDelayed(new PayFailResetRunnable(this), 500L);
        }

    }

    @Override
    public final void onJsonError(int code, Object result) {
        presenter.view.hideTransLoadingDialog();
        DialogUtils.showToast("支付失败");
    }

    @Override
    public final void onNetError(int code, String message) {
        presenter.view.hideTransLoadingDialog();
        DialogUtils.showToast("支付失败");
    }

    @Override
    public final void onSuccess(int code, JSONObject result) {
        presenter.view.hideTransLoadingDialog();

        try {
            JSONObject data = new JSONObject(result.toString());
            // new Handler() binds to the Looper of the thread running this callback, and the
            // posted runnables run there 500 ms later. Any status other than 1, 2 or 3 does
            // nothing further.
            if (data.optInt("status") == 2) {
                (new Handler()).postDelayed(new PaySuccessRunnable(this), 500L);
            } else if (data.optInt("status") == 3) {
                (new Handler()).postDelayed(new PayFailRunnable(this), 500L);
            } else if (data.optInt("status") == 1) {
                (new Thread(new PayPollRunnable(this))).start();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
