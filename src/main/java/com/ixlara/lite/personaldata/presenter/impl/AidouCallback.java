/*
 * Handles the reply to a request made by PayPresenterImpl. Every outcome first hides the
 * transparent loading dialog. A success is parsed into NewAidouModel, whose success part supplies
 * the content list and the balance shown by the view. Errors of any kind are only logged, so the
 * view receives no new data.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.personaldata.model.NewAidouModel;

import org.json.JSONObject;

final class AidouCallback implements JsonResultListener {
    final PayPresenterImpl presenter;

    AidouCallback(PayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int what, JSONObject result) {
        presenter.view.hideTransLoadingDialog();
        Logger.i("sun-" + "onSuccess=" + result);
        try {
            // Parsing and both getSuccess() reads sit inside the try. A reply that fails to parse,
            // or lacks a success part, prints a stack trace instead of crashing, and showDataList
            // is skipped.
            NewAidouModel aidouInfoVo = JsonParser.getInstance().paserObjcet(result, NewAidouModel.class);
            presenter.view.showDataList(aidouInfoVo.getSuccess().getContent(), aidouInfoVo.getSuccess().getBalance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorMsg(int what, ErrorVo obj) {
        presenter.view.hideTransLoadingDialog();
        Logger.i("sun-" + "onErrorMsg=" + what + "=obj=" + obj.getError_msg());
    }

    @Override
    public void onNetError(int what, String e) {
        presenter.view.hideTransLoadingDialog();
        Logger.i("sun-" + "onNetError=" + what + "=obj=" + e);
    }

    @Override
    public void onJsonError(int what, Object json) {
        presenter.view.hideTransLoadingDialog();
        Logger.i("sun-" + "onJsonError=" + what + "=obj=" + json);
    }
}
