/*
 * Runs on PhoneBind's handler after a code request. If pending is true, it records the phone
 * number and toasts success; otherwise it toasts failure and restores the button like
 * SendCodeFailTask.
 */
package com.ixlara.lite.cmpay.bind;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;

final class SendCodeSuccessTask implements Runnable {
    final SendCodeThread thread;

    SendCodeSuccessTask(SendCodeThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        if (thread.presenter.pending) {
            // The phone is read again from the input, which SendCodeThread left disabled during
            // the countdown.
            thread.presenter.boundPhone = thread.presenter.phoneInput.getText().toString();
            DialogUtils.showToast(R.string.send_verification_success);
        } else {
            DialogUtils.showToast(R.string.send_verification_failed);
            // The timer is cancelled before the label reset, so no tick overwrites it.
            thread.presenter.countDownTimer.cancel();
            thread.presenter.codeButton.setClickable(true);
            thread.presenter.codeButton.setText(R.string.rd_get_filmwords);
            thread.presenter.phoneInput.setEnabled(true);
        }
    }
}
