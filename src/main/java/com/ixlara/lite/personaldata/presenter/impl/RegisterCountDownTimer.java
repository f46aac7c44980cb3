/*
 * Counts down on RegisterPresenterImpl's verifyButton, which getVerificationData must set before
 * any callback here runs. Each tick relabels the button with the seconds left and greys it. The
 * finish restores the plain label, the blue color and clickability.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.utils.CountDownHelper;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;

final class RegisterCountDownTimer extends CountDownHelper {
    final RegisterPresenterImpl presenter;

    public RegisterCountDownTimer(RegisterPresenterImpl presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    @Override
    public final void onFinish() {
        this.presenter.verifyButton.setText(this.presenter.context.getResources().getString(R.string.get_verification_again));
        this.presenter.verifyButton.setClickable(true);
        this.presenter.verifyButton.setTextColor(this.presenter.context.getResources().getColor(R.color.base_dark_blue));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division shows whole seconds left, so 59999 ms gives (59). The grey shade
        // follows the app's dark-theme flag.
        this.presenter.verifyButton.setText(this.presenter.context.getResources().getString(R.string.get_verification_again) + "(" + millisUntilFinished / 1000L + ")");
        if (IMReadApplication.isDarkTheme) {
            this.presenter.verifyButton.setTextColor(this.presenter.context.getResources().getColor(R.color.font_tip_color_dark));
        } else {
            this.presenter.verifyButton.setTextColor(this.presenter.context.getResources().getColor(R.color.font_color));
        }

    }
}
