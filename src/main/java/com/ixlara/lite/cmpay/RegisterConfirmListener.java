package com.ixlara.lite.cmpay;

import android.content.DialogInterface;

import com.ixlara.lite.util.ActivityNavigator;

/**
 * 注册对话框"去注册"：打开咪咕账号注册
 */
final class RegisterConfirmListener implements DialogInterface.OnClickListener {
  final CMLoginActivity activity;

  RegisterConfirmListener(CMLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    ActivityNavigator.readyGoForResult(activity, CMRegisterActivity.class, 1009);
  }
}
