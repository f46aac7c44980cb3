/*
 * Dialog button listener that ignores which button was pressed and asks the payment activity's
 * presenter to quit the CM login.
 */
package com.ixlara.lite.cmpay;

import android.content.DialogInterface;

final class QuitLoginDialogListener implements DialogInterface.OnClickListener {
  final CMPayMentActivity activity;

  QuitLoginDialogListener(CMPayMentActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    activity.presenter.QuitCMLogin();
  }
}
