/*
 * Handler tied to the creating thread's looper that turns message code 0 into a toast with the
 * registration-then-login string.
 */
package com.ixlara.lite.cmpay;

import android.os.Handler;
import android.os.Message;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;

final class LoginMessageHandler extends Handler {
  final CMLoginActivity activity;

  LoginMessageHandler(CMLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    // Codes other than 0 are ignored; code 0 is what DelayedMessageRunnable posts after its
    // one-second wait.
    switch (msg.what) {
      case 0:
        DialogUtils.showToast(activity.getResources().getString(R.string.cm_login_regist_overto_login));
        break;
    }
  }
}
