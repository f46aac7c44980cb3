/*
 * Requests a charge URL through chargeByZhifuBao for the chosen amount and posts the outcome to
 * the activity's result handler: code 0 when the URL is null or empty, code 1 carrying the URL.
 */
package com.ixlara.lite.cmpay;

import android.os.Message;
import android.text.TextUtils;

final class ZhifubaoChargeRunnable implements Runnable {
  final CMPayReChargeActivity activity;

  ZhifubaoChargeRunnable(CMPayReChargeActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    // A zero amount falls back to the first chapter entry's recharge value, which requires
    // chapterEntities to be non-empty.
    if (activity.rechargeAmount == 0) {
      activity.rechargeAmount = activity.chapterEntities.get(0).getRecharge();
    }
    String url = activity.contentRequest.chargeByZhifuBao(String.valueOf(activity.rechargeAmount));
    Message message = new Message();
    if (TextUtils.isEmpty(url)) {
      message.what = 0;
      activity.resultHandler.sendMessage(message);
    } else {
      message.what = 1;
      message.obj = url;
      activity.resultHandler.sendMessage(message);
    }
  }
}
