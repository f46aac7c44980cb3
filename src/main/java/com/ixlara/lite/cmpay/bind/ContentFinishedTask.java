/*
 * Posted for content type 55: toasts the server message and resets the send-code UI, stopping the
 * countdown, restoring the button's label, clickability and colour and unlocking the phone field.
 */
package com.ixlara.lite.cmpay.bind;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;

final class ContentFinishedTask implements Runnable {
    // 返回信息
    final PhoneBind outer;
    final Object message;

    ContentFinishedTask(PhoneBind phonebind, Object obj) {
        super();
        outer = phonebind;
        message = obj;
    }

    @Override
    public final void run() {
        DialogUtils.showToast(message.toString());
        // Assumes getVeriFy has already run, because getVeriFy is what sets countDownTimer,
        // codeButton and phoneInput.
        outer.countDownTimer.cancel();
        outer.codeButton.setClickable(true);
        outer.codeButton.setText(R.string.rd_get_filmwords);
        outer.phoneInput.setEnabled(true);
        outer.codeButton.setTextColor(outer.context.getResources().getColor(R.color.base_dark_blue));
    }
}
