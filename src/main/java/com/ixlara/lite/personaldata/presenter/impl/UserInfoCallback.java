/*
 * Handles the server's reply to posting the edited profile. A success saves the presenter's user
 * model to the database, makes it the current user and closes the view; an error reply shows its
 * message and closes the view.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.IMReadApplication;

import org.json.JSONObject;

final class UserInfoCallback implements JsonResultListener {
    final PersonalDataPresenterImpl presenter;

       UserInfoCallback(PersonalDataPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int type, JSONObject jsonObject) {
        Logger.i("dev_user"+jsonObject.toString());
        // Only after the server accepts the edits are they written locally and made the current
        // user.
        PersonalDataPresenterImpl.database.update(presenter.user);
        IMReadApplication.currentUser=presenter.user;
        presenter.view.finishView();
    }
    @Override
    public void onErrorMsg(int type, ErrorVo errorVo) {
        Logger.i("dev_user"+errorVo.toString());
        DialogUtils.showToast(errorVo.getError_msg());
        presenter.view.finishView();
    }

    /**
     * Network and JSON failures do nothing, so the view stays open and nothing is saved.
     */
    @Override
    public void onNetError(int type, String msg) {
    }
    @Override
    public void onJsonError(int type, Object json) {
    }
}
