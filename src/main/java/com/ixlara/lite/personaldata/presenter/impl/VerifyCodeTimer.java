/*
 * Runs the verification-code countdown on a VerifyViewHolder page. Every tick disables both the
 * confirm and verify buttons and shows the seconds left, and the finish re-enables both and
 * restores the label and blue color. Because onTick disables both again each second, the confirm
 * button stays locked for the whole countdown.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.utils.CountDownHelper;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;

final class VerifyCodeTimer extends CountDownHelper {
    final VerifyViewHolder holder;

    public VerifyCodeTimer(VerifyViewHolder holder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
    }

    @Override
    public final void onFinish() {
        this.holder.confirmButton.setClickable(true);
        this.holder.verifyButton.setClickable(true);
        this.holder.verifyButton.setText(R.string.get_verification_again);
        this.holder.verifyButton.setTextColor(this.holder.activity.getResources().getColor(R.color.base_dark_blue));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.holder.confirmButton.setClickable(false);
        this.holder.verifyButton.setClickable(false);
        // Example: 42500 ms left shows (42), because the division drops the fraction.
        this.holder.verifyButton.setText(this.holder.activity.getResources().getString(R.string.phonepay_reget_verify) + "(" + millisUntilFinished / 1000L + ")");
        if (IMReadApplication.isDarkTheme) {
            this.holder.verifyButton.setTextColor(this.holder.activity.getResources().getColor(R.color.font_tip_color_dark));
        } else {
            this.holder.verifyButton.setTextColor(this.holder.activity.getResources().getColor(R.color.font_color));
        }

    }
}
