/*
 * Posted to PhoneBind's handler when a JSON reply's code is not 200: makes the code button
 * clickable again, restores its label and shows a bind-failure toast.
 */
package com.ixlara.lite.cmpay.bind;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;

final class BindFailedTask implements Runnable {

    final PhoneBind outer;

    BindFailedTask(PhoneBind phonebind) {
        super();
        outer = phonebind;
    }

    @Override
    public final void run() {
        outer.codeButton.setClickable(true);
        outer.codeButton.setText(R.string.rd_get_filmwords);
        DialogUtils.showToast(R.string.rd_binder_failed);
    }
}
