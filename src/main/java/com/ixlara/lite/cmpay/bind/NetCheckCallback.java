/*
 * Runs after BindPhoneTask signals. With a network, it opens the pay view using the stored bind
 * record; without one, it hides the loading dialog and shows the error state.
 */
package com.ixlara.lite.cmpay.bind;

import android.os.Handler;
import android.os.Message;

import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;

final class NetCheckCallback implements Handler.Callback {
    final CMPayPresenterImpl presenter;

    NetCheckCallback(CMPayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (NetworkUtils.isNetworkAvailable(presenter.context)) {
            // The loading dialog is not hidden on this path.
            presenter.payView.initCMPayMent(presenter.bindEntity);
        } else {
            presenter.payView.hideTransLoadingDialog();
            presenter.payView.showError();
        }
        return false;
    }
}
