/*
 * Logs the server's error reply for an avatar upload started by
 * PersonalDataPresenterImpl.Postheadportrait; success, network errors and bad JSON are ignored.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class AvatarUploadCallback implements JsonResultListener {
    final PersonalDataPresenterImpl presenter;

       AvatarUploadCallback(PersonalDataPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int type, JSONObject json) {
    }

    /**
     * Only a server error reply leaves a trace, written to the log; the screen is not told about
     * any upload outcome.
     */
    @Override
    public void onErrorMsg(int type, ErrorVo errorVo) {
        Logger.i(errorVo);
    }

    @Override
    public void onNetError(int type, String msg) {
    }

    @Override
    public void onJsonError(int type, Object json) {
    }
}
