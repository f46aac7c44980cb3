/*
 * Handles login results on the presenter's Looper. For every message it hides the loading dialog
 * and calls ContentRequest.getCookiePhone, then switches on the code from LoginPresenterImpl.
 * Cases 1, 2, 6 and 7 finish the host Activity with RESULT_OK. Cases 3, 4 and 5 only toast.
 */
package com.ixlara.lite.cmpay.bind;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.cmpay.content.ContentRequest;

final class LoginResultHandler extends Handler {
    final LoginPresenterImpl presenter;

    LoginResultHandler(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        presenter.payView.hideTransLoadingDialog();
        // This runs for every result, success or failure, before the switch.
        ContentRequest.getCookiePhone();
        switch (msg.what) {
            // Case 6 has no break, so after its toast it continues into the shared success path of
            // cases 1 and 2.
            case 6:
                DialogUtils.showToast(R.string.rd_user_logining_success);
            case 1:
            case 2:
                // presenter.context must be an Activity, or the casts below throw
                // ClassCastException.
                DialogUtils.showToast(R.string.rd_user_logining_success);
                ((Activity) presenter.context).setResult(Activity.RESULT_OK);
                ((Activity) presenter.context).finish();
                break;
            case 3:
                DialogUtils.showToast(R.string.account_or_password_error);
                break;
            case 4:
                DialogUtils.showToast(R.string.SMS_failed);
                break;
            case 5:
                DialogUtils.showToast(R.string.cm_login_failed);
                break;
            // Case 7 returns the intent's chapter id to the caller under the extra
            // "intent_chapter_id".
            case 7:
                DialogUtils.showToast(R.string.rd_user_logining_success);
                Intent intent = new Intent();
                intent.putExtra("intent_chapter_id", presenter.intentInfo.getChapterid());
                ((Activity) presenter.context).setResult(Activity.RESULT_OK, intent);
                ((Activity) presenter.context).finish();
                break;
        }
    }
}
