/*
 * Handler for the get-code button. If the phone field passes DeviceUtils.isMobileNO, it asks the
 * view to start the code request; otherwise it shows a toast saying the number is wrong.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.lite.R;

final class GetCodeClickListener extends OnRetryListener {
	GetCodeClickListener(ForgetPwdPresenterImpl presenter) {
		this.presenter = presenter;
	}

	final ForgetPwdPresenterImpl presenter;

	@Override
	public void onClickEffective(View v) {
		// phoneEdit must already be set by initEdittext, or this dereferences null.
		if (DeviceUtils.isMobileNO(presenter.phoneEdit.getText().toString())) {

			presenter.view.getVerificationData();
		} else {
			DialogUtils.showToast(presenter.context.getResources().getString(
					R.string.tel_not_correct));
		}
	}
}
