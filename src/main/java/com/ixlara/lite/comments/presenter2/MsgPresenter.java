/*
 * Loads the paged message list and sends a request that stops further prompts for one message.
 * First load and refresh both fetch page 1 and differ only in request type, 0 versus 1, while
 * load-more sends type 2 with the caller's page index. MsgListCallback receives that page index as
 * well.
 */
package com.ixlara.lite.comments.presenter2;

import android.content.Context;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.comments.bean.MsgBean;
import com.ixlara.lite.comments.presenter.MsgListView;
import com.ixlara.lite.comments.view.MsgView;
import com.ixlara.lite.util.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：获取消息通知列表
 */

public final class MsgPresenter implements MsgListView {
    Context context;
    MsgView view;
    private int pageSize = 20;

    public MsgPresenter(Context vContext, MsgView vView) {
        this.context = vContext;
        this.view = vView;
    }

    private void loadMessages(int pageIndex, int pageSize, final int requestType) {
        HttpFactory.getInstance().get("",
                ApiUrls.getNoticeMsgUrl(pageIndex, pageSize),
                requestType,
                null,
                ApiUrls.getMapHeaders(null),
                new MsgListCallback(this, pageIndex));
    }

    @Override
    public final void start() {
    }

    @Override
    public final void firstLoadData() {
        loadMessages(1, pageSize, 0);
    }

    @Override
    public final void refreshData() {
        loadMessages(1, pageSize, 1);
    }

    @Override
    public final void loadMoreData(int pageIndex) {
        loadMessages(pageIndex, pageSize, 2);
    }

    /**
     * 不再提醒
     */
    @Override
    public final void noPrompt(MsgBean bean, int position) {
        Map params = new HashMap<>();
        params.put("id", bean.getId());
        // Concatenating with an empty string sends whatever getContent_style returns in its string
        // form.
        params.put("content_style", "" + bean.getContent_style());
        HttpFactory.getInstance().post("",
                ApiUrls.getNoPrompt(),
                0,
                params,
                ApiUrls.getMapHeaders(null),
                new NoPromptCallback(this, bean, position));
    }
}
