/*
 * Effective-click handler for a login dialog that marks SMS as ready, closes the dialog, then runs
 * the activity's IsSPType check.
 */
package com.ixlara.lite.cmpay;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.widget.dialog.CustomDialog;

final class LoginDialogClickListener extends OnRetryListener {
  final CMLoginActivity activity;
  final CustomDialog dialog;

  LoginDialogClickListener(CMLoginActivity activity, CustomDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public final void onClickEffective(View v) {
    // The flag is set before IsSPType is called, so it is already true during that call.
    activity.smsReady = true;
    dialog.dismiss();
    activity.IsSPType();
  }
}
