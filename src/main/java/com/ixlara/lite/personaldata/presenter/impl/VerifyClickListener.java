/*
 * Reads the number typed in RegisterPresenterImpl's phoneEdit and checks it with
 * DeviceUtils.isMobileNO. If it passes, it asks the register view for a verification code;
 * otherwise it shows the invalid-number toast.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.lite.R;

final class VerifyClickListener extends OnRetryListener {
    final RegisterPresenterImpl presenter;

    VerifyClickListener(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClickEffective(View view) {
        // phoneEdit must have been set by initEdittext before the first click.
        String phone = this.presenter.phoneEdit.getText().toString();
        if (DeviceUtils.isMobileNO(phone)) {
            this.presenter.model.getVerificationData();
        } else {
            DialogUtils.showToast(this.presenter.context.getResources().getString(R.string.tel_not_correct));
        }

    }
}
