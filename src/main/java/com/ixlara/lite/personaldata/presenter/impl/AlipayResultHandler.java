/*
 * Turns a payment result sent as message 1 into user feedback. The message's Map is wrapped in
 * PayResult, and its status string either picks a toast or starts a server-side check through the
 * shared PayPresenterImpl.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.personaldata.model.PayResult;

import java.util.Map;

final class AlipayResultHandler extends Handler {
    final PayPresenterImpl presenter;

    AlipayResultHandler(PayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // message.obj must be a Map; any other type throws ClassCastException at this
                // cast.
                PayResult payResult = new PayResult((Map) message.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Codes 9000, 8000 and 6004 skip the toasts and reach the else branch, which shows
                // the loading dialog and asks the presenter to confirm with check(). So 6004 is
                // checked on the server, not reported to the user.
                if (!TextUtils.equals(resultStatus, "9000") && !TextUtils.equals(resultStatus, "8000") && !TextUtils.equals(resultStatus, "6004")) {
                    if (TextUtils.equals(resultStatus, "6001")) {
                        DialogUtils.showToast("取消支付");
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        DialogUtils.showToast("支付失败");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        DialogUtils.showToast("网络出错");
                    } else {
                        // Any status outside the six compared codes ends here, including a null
                        // status, since TextUtils.equals(null, "9000") is false.
                        DialogUtils.showToast("未知错误");
                    }
                } else {
                    presenter.view.showTransLoadingDialog();
                    presenter.check();
                }
            default:
        }
    }
}
