/*
 * Drives the label of the verification-code button while the user waits to resend. Each tick shows
 * the retry text with the seconds left, in a colour chosen by theme. Finishing restores the
 * original label, clickability and blue colour. It writes to the presenter's codeView, which
 * getVerificationData sets before this timer is built.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.utils.CountDownHelper;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;

final class ForgetPwdCountDownTimer extends CountDownHelper {
	/**
	 * 
	 * @param millisInFuture
	 *            倒计时时间
	 * @param countDownInterval
	 *            倒计时间隔
	 */
	public ForgetPwdCountDownTimer(ForgetPwdPresenterImpl presenter,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.presenter = presenter;
	}

	final ForgetPwdPresenterImpl presenter;

	@Override
	public void onFinish() {
		presenter.codeView.setText(presenter.context.getResources().getString(
				R.string.rd_get_filmwords));
		// Only finishing makes the button clickable again.
		presenter.codeView.setClickable(true);
		presenter.codeView.setTextColor(presenter.context.getResources().getColor(R.color.base_dark_blue));

	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59400 ms left shows "(59)" and 999 ms shows "(0)".
		presenter.codeView.setText(presenter.context.getResources().getString(
				R.string.get_verification_again)
				+ "("
				+ millisUntilFinished
				/ 1000
				+ ")");
		// The colour is re-applied on every tick, so a theme change takes effect within a second.
		if (IMReadApplication.isDarkTheme) {
			presenter.codeView.setTextColor(presenter.context.getResources()
					.getColor(R.color.font_tip_color_dark));
		} else {
			presenter.codeView.setTextColor(presenter.context.getResources()
					.getColor(R.color.font_color));
		}
	}

}
