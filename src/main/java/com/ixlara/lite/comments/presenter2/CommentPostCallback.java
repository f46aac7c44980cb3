/*
 * Receives the outcome of a comment post and reports it to the view held by the presenter that
 * created it. Every callback first hides the loading indicator that the post request opened, so a
 * finished request never leaves it showing.
 */
package com.ixlara.lite.comments.presenter2;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.R;

import org.json.JSONObject;

final class CommentPostCallback implements JsonResultListener {
    final CommentPostPresenter presenter;

    CommentPostCallback(CommentPostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onJsonError(int requestType, Object error) {
        Logger.e("str:onJsonError" + error);
        presenter.view.hideLoading();
        // JSON and network failures share one fixed toast, while server-reported errors show the
        // server's own message.
        DialogUtils.showToast(R.string.so_more_rest);
    }

    @Override
    public final void onErrorMsg(int requestType, ErrorVo error) {
        presenter.view.hideLoading();
        DialogUtils.showToast(error.getError_msg());
    }

    @Override
    public final void onNetError(int requestType, String error) {
        presenter.view.hideLoading();
        Logger.e("str:" + error);
        DialogUtils.showToast(R.string.so_more_rest);
    }

    @Override
    public final void onSuccess(int requestType, JSONObject cacheModel) {
        Logger.e("str:" + cacheModel);
        presenter.view.hideLoading();
        // optString yields an empty string when "achieve" is absent, so postSuccess receives a
        // non-null value whenever the reply itself is present.
        presenter.view.postSuccess(cacheModel.optString("achieve"));
    }
}
