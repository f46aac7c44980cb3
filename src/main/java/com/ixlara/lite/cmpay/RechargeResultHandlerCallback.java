/*
 * Handles recharge outcomes for the recharge screen: the loading dialog is always hidden first,
 * then code 0 shows an error and code 1 opens the returned URL in a web view for a result.
 */
package com.ixlara.lite.cmpay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixlara.lite.R;
import com.ixlara.lite.util.ActivityNavigator;

final class RechargeResultHandlerCallback implements Handler.Callback {
  final CMPayReChargeActivity activity;

  RechargeResultHandlerCallback(CMPayReChargeActivity activity) {
    this.activity = activity;
  }

  @Override public final boolean handleMessage(Message msg) {
    // Hiding comes before the switch, so the dialog also closes for unknown codes.
    activity.hideTransLoadingDialog();
    switch (msg.what) {
      case 0: {
        activity.showError();
        break;
      }
      case 1: {
        // Code 1 needs a non-null obj, which ZhifubaoChargeRunnable sets to the charge URL.
        String url = msg.obj.toString();
        Bundle bundle = new Bundle();
        bundle.putString("intent_url", url);
        bundle.putString("intent_title", activity.getResources().getString(R.string.rd_bookrecharge_title));
        bundle.putBoolean("intent_back", true);
        // Request code 1012 marks this web view's result when it comes back to the activity.
        ActivityNavigator.readyGoForResult(activity, CMWebViewActivity.class, 1012, bundle);
        break;
      }
    }
    // Returning false lets the Handler's own handleMessage run afterwards.
    return false;
  }
}
