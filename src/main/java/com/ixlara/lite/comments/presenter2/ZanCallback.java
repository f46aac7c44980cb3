/*
 * Delivers the result of a ZanMethods request on one comment back to the comment list view. It
 * holds the isZan flag, comment id and row position from the request so the view can update that
 * row; failures only show a toast.
 */
package com.ixlara.lite.comments.presenter2;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.R;

import org.json.JSONObject;

final class ZanCallback implements JsonResultListener {
    final CommentsListPresenter presenter;
    final boolean isZan;
    final String commentId;
    final int position;

    ZanCallback(CommentsListPresenter presenter, boolean isZan, String commentId, int position) {
        this.presenter = presenter;
        this.isZan = isZan;
        this.commentId = commentId;
        this.position = position;
    }

    @Override
    public final void onJsonError(int requestType, Object error) {
        DialogUtils.showToast(R.string.so_more_rest);
    }

    @Override
    public final void onErrorMsg(int requestType, ErrorVo error) {
        // Server-reported errors show the server's text, while JSON and network failures use a
        // fixed string resource.
        DialogUtils.showToast(error.getError_msg());
    }

    @Override
    public final void onNetError(int requestType, String error) {
        DialogUtils.showToast(R.string.so_more_rest);
    }

    @Override
    public final void onSuccess(int requestType, JSONObject cacheModel) {
        Logger.i("CommentsAdapter=" + cacheModel);
        // Both branches pass the stored flag, so the view gets true after a request with isZan set
        // and false otherwise.
        if (isZan) {
            presenter.view.zanSuccess(true, commentId, position);
        } else {
            presenter.view.zanSuccess(false, commentId, position);
        }
    }
}
