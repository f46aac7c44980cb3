/*
 * Runs on a worker thread to fetch the bind record for the intent's source id, store it on the
 * presenter, and then signal the handler.
 */
package com.ixlara.lite.cmpay.bind;

import android.os.Handler;

final class BindPhoneTask implements Runnable {
    final CMPayPresenterImpl presenter;
    final Handler handler;

    BindPhoneTask(CMPayPresenterImpl presenter, Handler handler) {
        this.presenter = presenter;
        this.handler = handler;
    }

    @Override
    public void run() {
        presenter.bindEntity = presenter.contentRequest.getBindPhone(presenter.cmInfo.getSourceid());
        // The message goes out only after the assignment, so NetCheckCallback always reads the
        // freshly stored bindEntity.
        handler.sendEmptyMessage(0);
    }
}
