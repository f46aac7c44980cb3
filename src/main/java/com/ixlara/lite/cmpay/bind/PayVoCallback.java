/*
 * Receives pay data loaded by LoadPayVoTask, hides the loading dialog, and hands the entity,
 * possibly null, to the chapter pay view.
 */
package com.ixlara.lite.cmpay.bind;

import android.os.Handler;
import android.os.Message;

import com.ixlara.lite.bean.cm.CMPayEntity;

final class PayVoCallback implements Handler.Callback {
    final ChapterPayPresenterImpl presenter;

    PayVoCallback(ChapterPayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        CMPayEntity vo = (CMPayEntity) msg.obj;
        presenter.payView.hideTransLoadingDialog();
        presenter.payView.initPayView(vo);
        return false;
    }
}
