/*
 * Runnable that fills the WebViewActivity's comments widget from a JSON string. It does nothing
 * once mWebView is null, which happens after the view binder's unbind clears the activity's
 * fields.
 */
package com.ixlara.lite.base;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixlara.corelibrary.log.Logger;

final class CommentsShowRunnable implements Runnable {

    final String commentsJson;
    final WebViewActivity activity;

    CommentsShowRunnable(WebViewActivity context, String json) {
        activity = context;
        commentsJson = json;
    }

    @Override
    public final void run() {
        if (activity.mWebView != null) {
            Logger.i("sun-comments=" + commentsJson);
            // A null or empty string hides the widget and skips parsing.
            if (TextUtils.isEmpty(commentsJson)) {
                activity.comments.setVisibility(View.GONE);
            } else {
                activity.comments.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(commentsJson);
                    // Missing keys fall back to defaults, and count and content_id are turned into
                    // strings. For example, {"count":5} gives "5", "0", type 0 and name "", after
                    // which refreshIsLogin updates the widget's login state.
                    activity.comments.setCommentsInfo("" + jsonObject.optInt("count", 0),
                            "" + jsonObject.optInt("content_id", 0),
                            jsonObject.optInt("type", 0),
                            jsonObject.optString("name", ""));
                    activity.comments.refreshIsLogin();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
