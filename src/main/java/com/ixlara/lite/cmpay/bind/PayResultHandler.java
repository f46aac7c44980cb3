/*
 * Handles chapter payment results on ChapterPayPresenterImpl's Looper. Code 14 finishes the host
 * Activity with RESULT_OK. Code 15 either opens the top-up screen when the result's page code
 * reports insufficient balance, or reloads pay data so the user can retry.
 */
package com.ixlara.lite.cmpay.bind;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.cmpay.content.ContentResult;
import com.ixlara.lite.personaldata.AiDouActivity;
import com.ixlara.lite.util.ActivityNavigator;

final class PayResultHandler extends Handler {
    final ChapterPayPresenterImpl presenter;

    PayResultHandler(ChapterPayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        presenter.payView.hideTransLoadingDialog();
        // Cast before the switch, so obj must be a ContentResult or null for every message this
        // handler receives.
        ContentResult result = (ContentResult) msg.obj;
        switch (msg.what) {
            case 14:
                DialogUtils.showToast("支付成功");
                presenter.resultHandler.sendEmptyMessage(-1);
                // obj must be non-null here, because toString is called on it.
                Logger.e("cmpay-PAY_OK" + msg.obj.toString());
                ((Activity) presenter.context).setResult(Activity.RESULT_OK);
                ((Activity) presenter.context).finish();
                break;
            case 15:
                Logger.e("cmpay-PayFail");
                if (result != null) {
                    // Matches the insufficient-balance text inside getPageCode; a null page code
                    // would throw here.
                    if (result.getPageCode().contains("余额不足")) {
                        DialogUtils.showToast("余额不足");
                        Bundle b = new Bundle();
                        b.putString("Action", "IMPAYMENT");
                        // Opens AiDouActivity for a result with request code 10015 and Action
                        // "IMPAYMENT".
                        ActivityNavigator.readyGoForResult((Activity) presenter.context, AiDouActivity.class, 10015, b);
                    } else {
                        DialogUtils.showToast("支付失败");
                        presenter.getPayVo();
                    }
                } else {
                    DialogUtils.showToast("支付失败");
                    presenter.getPayVo();
                }
                break;
        }
    }
}
