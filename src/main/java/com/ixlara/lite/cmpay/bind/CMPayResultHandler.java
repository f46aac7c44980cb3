/*
 * Handles payment results on the presenter's Looper. It hides the loading dialog for every
 * message, then acts only on codes 14 and 15. Code 14 toasts success and finishes the host
 * Activity with RESULT_OK. Code 15 toasts failure and reloads pay data.
 */
package com.ixlara.lite.cmpay.bind;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.log.Logger;

final class CMPayResultHandler extends Handler {
    final CMPayPresenterImpl presenter;

    CMPayResultHandler(CMPayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        presenter.payView.hideTransLoadingDialog();
        switch (msg.what) {
            // presenter.context must be an Activity here, or the casts below throw
            // ClassCastException.
            case 14:
                DialogUtils.showToast("支付成功");
                Logger.e("cmpay-PAY_OK" + msg.obj.toString());
                ((Activity) presenter.context).setResult(Activity.RESULT_OK);
                ((Activity) presenter.context).finish();
                break;
            case 15:
                Logger.e("cmpay-PayFail");
                DialogUtils.showToast("支付失败");
                // Reloading through getPayVo re-renders the pay view so the user can try again.
                presenter.getPayVo();
                break;
        }
    }
}
