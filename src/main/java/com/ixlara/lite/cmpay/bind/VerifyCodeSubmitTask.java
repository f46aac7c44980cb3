/*
 * Runs on a worker thread: copies the account's configured field name and the typed code into
 * bindPayEntity, sends the confirm request and hands the reply to doresultcode, which may open
 * another code dialog.
 */
package com.ixlara.lite.cmpay.bind;

import com.ixlara.lite.util.ConfigManager;

final class VerifyCodeSubmitTask implements Runnable {
    final VcodeDialogClickListener outer;

    VerifyCodeSubmitTask(VcodeDialogClickListener dialogclick) {
        super();
        outer = dialogclick;
    }

    @Override
    public final void run() {
        outer.outer.bindPayEntity.setVerifyNumField(ConfigManager.getInstence().getProperty(outer.outer.cmAccount, ConfigManager.KEY_VERIFY_NUM_FIELD));
        outer.outer.bindPayEntity.setVerifyNum(outer.codeInput.getText().toString());
        String s = outer.outer.contentRequest.confirmBindPay(outer.outer.bindPayEntity);
        outer.outer.doresultcode(s);
    }
}
