/*
 * Sends a third-party login binding request on whichever thread runs it, using the phone number
 * stored in cookies.
 */
package com.ixlara.lite.cmpay;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.cmpay.content.ContentRequest;
import com.ixlara.lite.util.CookieHelper;

final class BindThirdLoginRunnable implements Runnable {
  final CMPayMentActivity activity;

  BindThirdLoginRunnable(CMPayMentActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    // The source id is read from the activity's intent entity when this runs, not when the
    // runnable is created.
    new ContentRequest(IMReadApplication.getInstance().getContext()).BindThirdLogin(null, CookieHelper.getCookiePhone(), activity.intentEntity.getSourceid());
  }
}
