/*
 * Runs on the thread started by PhoneBind.initBund and replaces bindPayEntity with the result of
 * initBindPay for the account.
 */
package com.ixlara.lite.cmpay.bind;

final class InitBindTask implements Runnable {
    final PhoneBind outer;

    InitBindTask(PhoneBind phonebind) {
        super();
        outer = phonebind;
    }

    @Override
    public final void run() {
        outer.bindPayEntity = outer.contentRequest.initBindPay(outer.cmAccount);
    }
}
