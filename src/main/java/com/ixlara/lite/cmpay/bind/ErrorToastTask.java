/*
 * Carries the text pulled from an HTML reply's errorbox, so the toast runs on the handler's thread
 * rather than on the worker thread that parsed the reply.
 */
package com.ixlara.lite.cmpay.bind;

import com.ixlara.corelibrary.utils.DialogUtils;

final class ErrorToastTask implements Runnable {
    final PhoneBind outer;
    final String message;

    ErrorToastTask(PhoneBind phonebind, String s) {
        super();
        outer = phonebind;
        message = s;
    }

    @Override
    public final void run() {
        DialogUtils.showToast(message);
    }
}
