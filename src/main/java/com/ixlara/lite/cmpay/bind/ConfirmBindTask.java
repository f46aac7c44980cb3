/*
 * Runs on the worker thread started by PhoneBind.toBundPhone: writes the code and phone into the
 * shared bindPayEntity, sends the confirm request and passes the reply to doresultcode, so
 * initBund must already have set bindPayEntity.
 */
package com.ixlara.lite.cmpay.bind;

final class ConfirmBindTask implements Runnable {
    final PhoneBind outer;
    final String vcode;
    final String phone;

    ConfirmBindTask(PhoneBind obj, String s, String s1) {
        outer = obj;
        vcode = s;
        phone = s1;
    }

    @Override
    public final void run() {
        outer.bindPayEntity.setVcode(vcode);
        outer.bindPayEntity.setPhone(phone);
        String result = outer.contentRequest.confirmBindPay(outer.bindPayEntity);
        outer.doresultcode(result);
    }
}
