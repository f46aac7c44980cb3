/*
 * Sends a new comment to the server as form parameters and hands the reply to a
 * CommentPostCallback built around this presenter. The view field is package-visible because that
 * callback reads it to hide the loading indicator and deliver the result.
 */
package com.ixlara.lite.comments.presenter2;

import android.content.Context;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.comments.presenter.CommentPostView;
import com.ixlara.lite.util.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：发表吐槽评论
 */

public final class CommentPostPresenter implements CommentPostView {
    private Context context;
    com.ixlara.lite.comments.view.CommentPostView view;

    public CommentPostPresenter(Context vContext, com.ixlara.lite.comments.view.CommentPostView vView) {
        this.context = vContext;
        this.view = vView;
    }

    @Override
    public final void postData(String contentId, String type, String content, String commentId, String resourceName) {
        Map<String, String> params = new HashMap<>();
        params.put("content_id", contentId);
        params.put("type", type);
        params.put("content", content);
        // comment_id is the only optional field: when null it is left out of the request entirely,
        // while the other values are added as given.
        if (commentId != null) {
            params.put("comment_id", commentId);
        }
        params.put("resource_name", resourceName);
        Logger.i("dev-content_id=" + contentId + "=type=" + type + "=content=" + content + "=comment_id=" + commentId + "=resource_name=" + resourceName);
        // Loading is shown before the request starts, and each CommentPostCallback path hides it
        // again.
        view.showLoading("");
        HttpFactory.getInstance().post("",
                ApiUrls.getPostCommentsUrl(),
                0,
                params,
                ApiUrls.getMapHeaders(null),
                new CommentPostCallback(this));
    }
}
