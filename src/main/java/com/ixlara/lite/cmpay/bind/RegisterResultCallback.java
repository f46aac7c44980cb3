/*
 * Handles registration results by type. Every message hides the loading dialog first. Types 1 and
 * 4 toast the result text, type 2 passes it to the view as the verification code, and type 3
 * finishes the host Activity with RESULT_OK.
 */
package com.ixlara.lite.cmpay.bind;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.ixlara.corelibrary.utils.DialogUtils;

final class RegisterResultCallback implements Handler.Callback {
    final RegisterPresenterImpl presenter;

    RegisterResultCallback(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        presenter.payView.hideTransLoadingDialog();
        switch (msg.what) {
            case 1:
                // msg.obj must be non-null for types 1, 2 and 4, because toString is called on it.
                DialogUtils.showToast(msg.obj.toString());
                break;
            case 2:
                presenter.payView.initVeCode(msg.obj.toString());
                break;
            case 3:
                DialogUtils.showToast("注册成功");
                ((Activity) presenter.context).setResult(Activity.RESULT_OK);
                ((Activity) presenter.context).finish();
                break;
            case 4:
                DialogUtils.showToast(msg.obj.toString());
                break;
            default:
                break;
        }
        return false;
    }
}
