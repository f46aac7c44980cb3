/*
 * Reply entry of a comment's popup menu. It closes the popup and fills the bundle with the
 * adapter's type, content id and resource name plus the comment's id and author name. It then
 * passes CommentsEditActivity's class name, the bundle and request code 440 to
 * LoginInterceptor.interceptor.
 */
package com.ixlara.lite.comments.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.comments.CommentsEditActivity;
import com.ixlara.lite.comments.bean.CommentsBean.ContentBean;
import com.ixlara.lite.util.logininterceptor.LoginInterceptor;

final class ReplyClickListener extends OnRetryListener {

    /**
     * 回复
     */

    final ContentBean bean;
    final Bundle bundle;
    final CommentsAdapter adapter;

    ReplyClickListener(CommentsAdapter ad, Bundle bd, ContentBean b) {
        adapter = ad;
        bundle = bd;
        bean = b;
    }

    @Override
    public final void onClickEffective(View v) {
        adapter.popupWindowHelper.dismiss();
        // The bundle comes from the caller and is written in place, so each click overwrites these
        // keys with the current values.
        bundle.putString("intent_type", adapter.mType);
        bundle.putString("content_id", adapter.mContent_id);
        bundle.putString("intent_comments", bean.getId());
        bundle.putString("intent_resource", adapter.mResource_name);
        bundle.putString("intent_nickname", bean.getUser_name());
        // The cast needs mContext to be an Activity. Any other Context type throws
        // ClassCastException here.
        LoginInterceptor.interceptor((Activity) adapter.mContext, CommentsEditActivity.class.getName(), bundle, 440);
    }
}
