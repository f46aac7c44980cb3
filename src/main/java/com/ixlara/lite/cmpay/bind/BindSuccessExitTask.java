/*
 * Posted when an HTML reply contains the success text 成功: shows the success toast, then sets
 * RESULT_OK and finishes the screen, so PhoneBind's context must be an Activity.
 */
package com.ixlara.lite.cmpay.bind;

import android.app.Activity;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;

final class BindSuccessExitTask implements Runnable {

    final PhoneBind outer;

    BindSuccessExitTask(PhoneBind phonebind) {
        super();
        outer = phonebind;
    }

    @Override
    public final void run() {
        DialogUtils.showToast(R.string.rd_binder_success);
        ((Activity) outer.context).setResult(Activity.RESULT_OK);
        ((Activity) outer.context).finish();
    }
}
