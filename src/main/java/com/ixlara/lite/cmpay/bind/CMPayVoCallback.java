/*
 * Delivers loaded pay data to the bound pay view, pairing it with the presenter's current
 * bindEntity.
 */
package com.ixlara.lite.cmpay.bind;

import android.os.Handler;
import android.os.Message;

import com.ixlara.lite.bean.cm.CMPayEntity;

final class CMPayVoCallback implements Handler.Callback {
    final CMPayPresenterImpl presenter;

    CMPayVoCallback(CMPayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        CMPayEntity vo = (CMPayEntity) msg.obj;
        presenter.payView.hideTransLoadingDialog();
        presenter.payView.initPayView(presenter.bindEntity, vo);
        // Returning false lets the Handler also run its own handleMessage, which a plain Handler
        // leaves empty.
        return false;
    }
}
