/*
 * Countdown for the resend-code button on the PhoneBind screen. Each tick shows the remaining
 * whole seconds and a theme-dependent color. When it ends, it makes the button clickable again,
 * restores its label and color, and re-enables the phone input.
 */
package com.ixlara.lite.cmpay.bind;

import com.ixlara.corelibrary.utils.CountDownHelper;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;

final class ResendCountDown extends CountDownHelper {
    final PhoneBind presenter;

    public ResendCountDown(PhoneBind presenter, long futureTime, long timeInterval) {
        super(futureTime, timeInterval);
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {
        presenter.codeButton.setClickable(true);
        presenter.codeButton.setText(R.string.rd_get_filmwords);
        presenter.phoneInput.setEnabled(true);
        presenter.codeButton.setTextColor(presenter.context.getResources().getColor(R.color.base_dark_blue));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Uses integer division, so 59999 ms remaining shows as 59.
        presenter.codeButton.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        // The tick color follows the app's dark-theme flag, read on every tick.
        if (IMReadApplication.isDarkTheme) {
            presenter.codeButton.setTextColor(presenter.context.getResources().getColor(R.color.font_tip_color_dark));
        } else {
            presenter.codeButton.setTextColor(presenter.context.getResources().getColor(R.color.font_color));
        }
    }
}
