/*
 * Retry click handler for an activity's error view; an effective click calls onErrorCallBack on
 * the activity's loading-view callback, and does nothing when no callback is set.
 */
package com.ixlara.lite.base;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class ActivityErrorClickListener extends OnRetryListener {

    final IMreadActivity activity;


    ActivityErrorClickListener(IMreadActivity context) {
        activity = context;
    }

    @Override
    public final void onClickEffective(View v) {
        if (activity.getLoadingViewCallBack() != null)
            activity.getLoadingViewCallBack().onErrorCallBack();
    }
}
