/*
 * Loads the paged system-notice list and deletes single notices. Loading mirrors the message list:
 * page 1 with request type 0 for the first load, page 1 with type 1 for refresh, and the caller's
 * page with type 2 for more, with NoticeListCallback told the page index.
 */
package com.ixlara.lite.comments.presenter2;

import android.content.Context;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.comments.bean.NoticeBean;
import com.ixlara.lite.comments.presenter.NoticeListView;
import com.ixlara.lite.comments.view.NoticeView;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.corelibrary.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：获取系统通知列表
 */

public final class NoticePresenter implements NoticeListView {
    Context context;
    NoticeView view;
    private int pageSize = 20;

    private void loadNotices(int pageIndex, int pageSize, final int requestType) {
        HttpFactory.getInstance().get("",
                ApiUrls.getNoticeUrl(pageIndex, pageSize),
                requestType,
                null,
                ApiUrls.getMapHeaders(null),
                new NoticeListCallback(this, pageIndex));
    }

    public NoticePresenter(Context vContext, NoticeView vView) {
        this.context = vContext;
        this.view = vView;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void firstLoadData() {
        loadNotices(1, pageSize, 0);
    }

    @Override
    public final void refreshData() {
        loadNotices(1, pageSize, 1);
    }

    @Override
    public final void loadMoreData(int pageIndex) {
        loadNotices(pageIndex, pageSize, 2);
    }

    @Override
    public final void deleteItem(NoticeBean.ContentBean bean, int position) {
        // Notices of news type 1 are never sent to the server; they are marked deleted through a
        // boolean preference, and the view is told at once.
        if (bean.getNews_type() == 1) {
            // 此类通知只在本地记录为已删除
            String key = bean.getId() + bean.getNews_type();
            Logger.i("dev----key=" + key + "=Content_id=" + bean.getContent_id());
            // The key is the id followed by the news type as text, so id "42" gives key "421".
            PreferenceUtils.putBoolean(key, true);
            view.deleteItemSuccess(bean, position);
        } else {
            Map<String, String> params = new HashMap<>();
            // Other types go to the server with the notice id as content_id, and the view updates
            // only when DeleteNoticeCallback reports success.
            params.put("content_id", bean.getId());
            HttpFactory.getInstance().post("",
                    ApiUrls.getDelNotice(),
                    0,
                    params,
                    ApiUrls.getMapHeaders(null),
                    new DeleteNoticeCallback(this, bean, position));
        }
    }
}
