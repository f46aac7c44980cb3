/*
 * Requests a bind verification code off the main thread, then posts a success or failure task to
 * PhoneBind's handler, so the UI changes run on that handler's thread.
 */
package com.ixlara.lite.cmpay.bind;

final class SendCodeThread extends Thread {
    final PhoneBind presenter;

    SendCodeThread(PhoneBind presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.bindPayEntity != null) {
            presenter.bindPayEntity.setPhone(presenter.phoneInput.getText().toString());
            // pending holds the request's boolean result, which SendCodeSuccessTask reads once
            // posted.
            presenter.pending = presenter.contentRequest.getBindVCode(presenter.cmAccount, presenter.bindPayEntity);
            presenter.handler.post(new SendCodeSuccessTask(this));
        } else {
            presenter.handler.post(new SendCodeFailTask(this));
        }
    }
}
