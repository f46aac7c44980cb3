/*
 * Carries a server-side notice deletion back to the view, holding the bean and its list position
 * from the request. Only onSuccess acts: it asks the view to remove that item, while the three
 * failure callbacks do nothing, so a failed delete leaves the list as it was.
 */
package com.ixlara.lite.comments.presenter2;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.comments.bean.NoticeBean;

import org.json.JSONObject;

final class DeleteNoticeCallback implements JsonResultListener {
    final NoticePresenter presenter;
    final NoticeBean.ContentBean bean;
    final int position;

    DeleteNoticeCallback(NoticePresenter presenter, NoticeBean.ContentBean bean, int position) {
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
        Logger.i("deleteItem=" + cacheModel);
        presenter.view.deleteItemSuccess(bean, position);
    }
}
