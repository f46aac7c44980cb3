/*
 * Attached to the avatar row by PersonalDataPresenterImpl.initViewOnclick; a click calls the
 * view's headerimgOnClick rather than calling the presenter directly.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class HeaderClickListener extends OnRetryListener {
    final PersonalDataPresenterImpl presenter;

       HeaderClickListener(PersonalDataPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClickEffective(View v) {
        presenter.view.headerimgOnClick();
    }
}
