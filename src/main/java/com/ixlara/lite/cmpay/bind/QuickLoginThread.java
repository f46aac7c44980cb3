/*
 * Thread for quick login that first fetches a login entity for the intent info, then passes it to
 * loginBySMS; this thread posts no message itself.
 */
package com.ixlara.lite.cmpay.bind;

import com.ixlara.lite.bean.cm.CMLoginEntity;

final class QuickLoginThread extends Thread {
    final LoginPresenterImpl presenter;

    QuickLoginThread(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        CMLoginEntity returnEntity = presenter.contentRequest.getHBCLoginVO(presenter.intentInfo);
        // The SMS login depends on returnEntity, so the two calls must stay in this order on one
        // thread.
        presenter.contentRequest.loginBySMS(presenter.intentInfo.getSourceid(), returnEntity, 15, presenter.intentInfo);
    }
}
