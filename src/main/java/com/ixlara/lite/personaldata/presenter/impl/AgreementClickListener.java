/*
 * Click handler on the forget-password screen that uses the presenter it holds to ask the screen's
 * view to show the agreement.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class AgreementClickListener extends OnRetryListener {
	AgreementClickListener(ForgetPwdPresenterImpl presenter) {
		this.presenter = presenter;
	}

	/**
	 * Package-visible presenter whose view field is reached directly.
	 */
	final ForgetPwdPresenterImpl presenter;

	@Override
	public void onClickEffective(View v) {
		presenter.view.gotoAggrement();
	}
}
