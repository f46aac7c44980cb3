/*
 * Callbacks a comment screen implements to receive comment lists, zan results, reports and
 * deletions. zanData and zanSuccess take the same arguments, as do delComments and
 * delCommentsSuccess. Each carries an id or bean plus positions, so the implementation can find
 * the affected row. The delete calls carry both a parent and a child position.
 */
package com.ixlara.lite.comments.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.comments.bean.CommentsBean;
import com.ixlara.lite.comments.bean.CommentsBean.ContentBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * 评论列表
 */
public interface CommentsView extends BookContentView {
    /**
     * 显示评论列表
     */
    void showList(int currentPage, ArrayList<CommentsBean.ContentBean> commentsBeanList, int hotPosition, Map<Integer, String> zanList);

    void report(String id, String name);

    void zanData(boolean isZan, String id, int position);

    void zanSuccess(boolean isZan, String id, int position);

    void delComments(CommentsBean.ContentBean bean, int parentPos, int pos);

    void delCommentsSuccess(CommentsBean.ContentBean commentsBean, int parentPosition, int position);

    void refreshList(int currentPage, ArrayList<CommentsBean.ContentBean> hotList, Map<Integer, String> zanList);

    void loadMoreList(int currentPage, ArrayList<CommentsBean.ContentBean> hotList);
}
