/*
 * Click listener for one tab label of NoticeOrMsgActivity. When the current user has a token it
 * switches the pager to its tab; otherwise it sends the user to login.
 */
package com.ixlara.lite.comments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.config.AppConfig;
import com.ixlara.lite.util.logininterceptor.LoginInterceptor;

public final class TabClickListener  implements android.view.View.OnClickListener
{
    final NoticeOrMsgActivity activity;
    /**
     * Pager page this label selects: 0 for notice, 1 for message, as set up in initView.
     */
    private int tabIndex=0;
    public TabClickListener(NoticeOrMsgActivity activity, int index) {
        this.activity=activity;
        tabIndex=index;
    }

    @Override
    public final void onClick(View view)
    {
        Bundle bundle = new Bundle();
        // With no token, 441 is stored under the login bundle key and also passed as the request
        // value to the login interceptor, along with the action broadcast on login success; the
        // pager is not moved.
        if(TextUtils.isEmpty(IMReadApplication.currentUser.getToken()))
        {
            bundle.putInt(AppConfig.loginBundleKey, 441);
            LoginInterceptor.interceptorBroadcast(activity, "com.ixlara.lite.broadcastrecevier.msg.login.success", bundle, 441);
        } else
        {
            activity.viewpager.setCurrentItem(tabIndex);
        }
    }

}
