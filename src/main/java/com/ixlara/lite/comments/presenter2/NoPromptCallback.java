/*
 * Completes a no-prompt request by telling the view to remove the given message at the position
 * captured when the request was sent. Only a successful reply reaches the view; the error, JSON
 * and network callbacks are empty, so on failure nothing changes on screen.
 */
package com.ixlara.lite.comments.presenter2;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.comments.bean.MsgBean;

import org.json.JSONObject;

final class NoPromptCallback implements JsonResultListener {
    final MsgPresenter presenter;
    final MsgBean bean;
    final int position;

    NoPromptCallback(MsgPresenter presenter, MsgBean bean, int position) {
        this.presenter = presenter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onErrorMsg(int requestType, ErrorVo error) {

    }

    @Override
    public final void onJsonError(int requestType, Object error) {

    }

    @Override
    public final void onNetError(int requestType, String error) {

    }

    @Override
    public final void onSuccess(int requestType, JSONObject cacheModel) {
        Logger.i("dev-noPrompt=" + cacheModel);
        presenter.view.noPromptDel(bean, position);
    }
}
