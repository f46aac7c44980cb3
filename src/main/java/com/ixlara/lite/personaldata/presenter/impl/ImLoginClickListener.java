/*
 * Click listener built on OnRetryListener; when onClickEffective fires, it asks the
 * LoginPresenterImpl's view to open the IM login screen.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class ImLoginClickListener extends OnRetryListener {
    final LoginPresenterImpl presenter;

    ImLoginClickListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClickEffective(View view) {

        presenter.view.gotoImLogin();
    }
}
