/*
 * Sends a tap on the register button to RegisterView.gotoRegister through OnRetryListener's
 * onClickEffective. RegisterPresenterImpl.initOnclick attaches it.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class RegisterClickListener extends OnRetryListener {
    final RegisterPresenterImpl presenter;

    RegisterClickListener(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClickEffective(View view) {
        this.presenter.model.gotoRegister();

    }
}
