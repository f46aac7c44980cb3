/*
 * Click listener built on OnRetryListener; when onClickEffective fires, it asks the
 * LoginPresenterImpl's view to open the forgotten-password screen.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class ForgetPwdClickListener2 extends OnRetryListener {
    final LoginPresenterImpl presenter;

    ForgetPwdClickListener2(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClickEffective(View view) {
        presenter.view.gotoForgetPwd();
    }
}
