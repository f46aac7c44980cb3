/*
 * Posted by PhoneBind.doresultcode when the server reply is empty; it only shows the bind-failure
 * toast and leaves the code button as it is.
 */
package com.ixlara.lite.cmpay.bind;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;

final class BindFailedToast implements Runnable {
    final PhoneBind outer;

    BindFailedToast(PhoneBind phonebind) {
        super();
        outer = phonebind;
    }

    @Override
    public final void run() {
        DialogUtils.showToast(R.string.rd_binder_failed);
    }
}
