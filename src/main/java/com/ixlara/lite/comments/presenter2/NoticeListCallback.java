/*
 * Parses the content array of a notice-list response into NoticeBean.ContentBean items and passes
 * them to the presenter's view. The request type selects first load, refresh or load-more
 * handling. Network, server and JSON error callbacks all show the error view. The mode fixed at
 * construction is passed only to loadMoreList.
 */
package com.ixlara.lite.comments.presenter2;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.R;
import com.ixlara.lite.comments.bean.NoticeBean;
import com.ixlara.lite.util.EmptyType;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class NoticeListCallback implements JsonResultListener {
    final NoticePresenter presenter;
    final int mode;

    NoticeListCallback(NoticePresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final void onErrorMsg(int requestType, ErrorVo error) {
        presenter.view.showError();
    }

    @Override
    public final void onJsonError(int requestType, Object error) {
        presenter.view.showError();
    }

    @Override
    public final void onNetError(int requestType, String error) {
        presenter.view.showError();
    }

    @Override
    public final void onSuccess(int requestType, JSONObject cacheModel) {
        Logger.i("dev-NoticePresenterImpl=" + cacheModel);
        if (!cacheModel.isNull("content")) {
            try {
                // Content is turned into a string by concatenation, then parsed as an array of
                // notice items.
                ArrayList<NoticeBean.ContentBean> list = JsonParser.getInstance().paserArrayObject("" + cacheModel.get("content"), NoticeBean.ContentBean.class);
                // 0：首次加载，1：刷新，2：加载更多
                switch (requestType) {
                    case 0:
                        // An empty first load shows the empty state with the no-notice text and
                        // blank secondary text; hideLoading runs only when the list has items.
                        if (list.size() == 0) {
                            presenter.view.showEmpty(EmptyType.DEFAULT, presenter.context.getResources().getString(R.string.no_data_notice), "");
                        } else {
                            presenter.view.showList(list);
                            presenter.view.hideLoading();
                        }
                        Logger.i("dev-first=" + cacheModel);
                        break;
                    case 1:
                        // Refresh and load-more pass the list on as is, even when empty, and do
                        // not call hideLoading.
                        presenter.view.refreshList(list);
                        Logger.i("dev-refresh=" + cacheModel);
                        break;
                    case 2:
                        // Forwards the mode chosen when the callback was built.
                        presenter.view.loadMoreList(mode, list);
                        Logger.i("dev-more=" + cacheModel);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                // A JSONException is only printed, so the view receives neither an error nor a
                // list update.
                e.printStackTrace();
            }
        }
    }
}
