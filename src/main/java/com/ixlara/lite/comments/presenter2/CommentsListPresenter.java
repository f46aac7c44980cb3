/*
 * Loads a paged comment list and sends Zan, delete and report requests for single comments, each
 * through its own callback class. The request type tells the first load (0), a refresh (1) and a
 * further page (2) apart, and it reaches CommentsListCallback together with the presenter and
 * resource name. The content id, type and resource name are saved by firstLoadData, so refreshData
 * and loadmoreData rely on that call having run first.
 */
package com.ixlara.lite.comments.presenter2;

import android.content.Context;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.comments.bean.CommentsBean;
import com.ixlara.lite.comments.presenter.CommentsListView;
import com.ixlara.lite.comments.view.CommentsView;
import com.ixlara.lite.util.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：获取文章评论列表
 */
public final class CommentsListPresenter implements CommentsListView {
    Context context;
    CommentsView view;
    /**
     * Page size sent with every list load, so refresh and load-more ask for pages of the same
     * length.
     */
    int pageSize = 20;
    private String TAG = "CommentsListPresenterImpl";
    CommentsBean.ContentBean ownComment;
    Map<Integer, String> sectionTitles = new HashMap<>();
    private String contentId, resourceName;
    private int type;

    /**
     * 获取评论信息方法
     */
    private void loadComments(String contentId, int pageSize, int pageIndex, int type, final int requestType, String resourceName) {
            Logger.i("TAG=URL=" + ApiUrls.getCommentsList(contentId, pageIndex, pageSize, type, resourceName));
            HttpFactory.getInstance().get("",
                    ApiUrls.getCommentsList(contentId, pageIndex, pageSize, type, resourceName),
                    requestType,
                    null,
                    ApiUrls.getMapHeaders(null),
                    new CommentsListCallback(this, resourceName));
        }

    public CommentsListPresenter(CommentsView vView, Context vContext) {
        this.context = vContext;
        this.view = vView;
    }

    @Override
    public final void start() {

    }

    @Override
    public final void firstLoadData(String contentId, int type, int pageIndex, String resourceName) {
        this.contentId = contentId;
        this.resourceName = resourceName;
        this.type = type;
        // Request type 0 marks the first load, and the page index comes from the caller, unlike
        // refresh, which always asks for page 1.
        loadComments(contentId, pageSize, pageIndex, type, 0, resourceName);
    }

    /**
     * 点赞方法
     */
    @Override
    public final void ZanMethods(boolean isZan, String comment_id, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", comment_id);
        // isZan picks the endpoint and is also carried into ZanCallback with the comment id and
        // position, so the view can update that row.
        HttpFactory.getInstance().post("",
                ApiUrls.getZan(isZan),
                0,
                params,
                ApiUrls.getMapHeaders(null),
                new ZanCallback(this, isZan, comment_id, position));
    }

    /**
     * 吐槽删除方法
     */
    @Override
    public final void delComments(CommentsBean.ContentBean mBean, int position, int tcPosition) {
        Map params = new HashMap<>();
        // The review id comes from the bean, and tcPosition travels to DelCommentsCallback as its
        // index so the view can locate the removed entry.
        params.put("review_id", mBean.getId());
        Logger.i("dev-del=params=" + params);
        HttpFactory.getInstance().post("",
                ApiUrls.getDelComments(),
                0,
                params,
                ApiUrls.getMapHeaders(null),
                new DelCommentsCallback(this, mBean, position, tcPosition));

    }


    @Override
    public final void loadmoreData(int pageIndex) {
        loadComments(contentId, pageSize, pageIndex, type, 2, resourceName);
    }

    @Override
    public final void refreshData() {
        // Refresh always restarts at page 1 with request type 1, reusing the values stored by
        // firstLoadData.
        loadComments(contentId, pageSize, 1, type, 1, resourceName);
    }


    /**
     * 举报评论内容
     */
    @Override
    public final void report(String tag, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("content_id", id);
        // Every report uses the fixed type "19"; tag becomes report_type and id is sent as
        // content_id.
        params.put("type", "19");
        params.put("report_type", tag);
        HttpFactory.getInstance().post("",
                ApiUrls.getReport(),
                0,
                params,
                ApiUrls.getMapHeaders(null),
                new ReportCallback(this));
    }
}
