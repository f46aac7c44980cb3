/*
 * Routes a tap on the agreement view to the register view's gotoAggrement through
 * OnRetryListener's onClickEffective hook. RegisterPresenterImpl.initOnclick attaches it.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class AgreementClickListener3 extends OnRetryListener {
    final RegisterPresenterImpl presenter;

    AgreementClickListener3(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClickEffective(View view) {
        this.presenter.model.gotoAggrement();

    }
}
