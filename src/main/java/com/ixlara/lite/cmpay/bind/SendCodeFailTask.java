/*
 * Runs on PhoneBind's handler when no bind entity exists: it stops the countdown and restores the
 * code button and phone input.
 */
package com.ixlara.lite.cmpay.bind;

import com.ixlara.lite.R;

final class SendCodeFailTask implements Runnable {
    final SendCodeThread thread;

    SendCodeFailTask(SendCodeThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        // Cancelling first stops onTick from rewriting the label after it is restored.
        thread.presenter.countDownTimer.cancel();
        thread.presenter.codeButton.setClickable(true);
        thread.presenter.codeButton.setText(R.string.rd_get_filmwords);
        thread.presenter.phoneInput.setEnabled(true);
    }
}
