/*
 * Click listener built on OnRetryListener; when onClickEffective fires, it asks the
 * LoginPresenterImpl's view to start QQ login.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class QqLoginClickListener extends OnRetryListener {
    final LoginPresenterImpl presenter;

    QqLoginClickListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClickEffective(View view) {
        presenter.view.gotoQqLogin();
    }
}
