/*
 * Reports the result of deleting a comment. It keeps the bean and both positions from the delete
 * call so that, on success, the view can drop the right entry; every failure path only shows a
 * toast and leaves the list unchanged.
 */
package com.ixlara.lite.comments.presenter2;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.R;
import com.ixlara.lite.comments.bean.CommentsBean;

import org.json.JSONObject;

final class DelCommentsCallback implements JsonResultListener {
    final CommentsListPresenter presenter;
    final CommentsBean.ContentBean bean;
    final int position;
    final int index;

    DelCommentsCallback(CommentsListPresenter presenter, CommentsBean.ContentBean bean, int position, int index) {
        this.presenter = presenter;
        this.bean = bean;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void onJsonError(int requestType, Object error) {
        DialogUtils.showToast(R.string.del_error);
    }

    @Override
    public final void onErrorMsg(int requestType, ErrorVo error) {
        // The server's own error text is shown here, whereas JSON and network failures fall back
        // to a fixed delete-error string.
        DialogUtils.showToast(error.getError_msg());
    }

    @Override
    public final void onNetError(int requestType, String error) {
        DialogUtils.showToast(R.string.del_error);
    }

    @Override
    public final void onSuccess(int requestType, JSONObject cacheModel) {
        Logger.i("delComments=" + cacheModel);
        // The view is told about the removal before the success toast is shown.
        presenter.view.delCommentsSuccess(bean, position, index);
        DialogUtils.showToast(R.string.del_success);
    }
}
