/*
 * Retry click handler for a fragment's error view; an effective click calls onErrorCallBack on the
 * object returned by lazyLoad(), and does nothing when that is null.
 */
package com.ixlara.lite.base;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class BaseFragmentErrorClickListener extends OnRetryListener {

    final BaseFragment fragment;


    BaseFragmentErrorClickListener(BaseFragment context) {
        fragment = context;
    }

    @Override
    public final void onClickEffective(View v) {
        if (fragment.lazyLoad() != null)
            fragment.lazyLoad().onErrorCallBack();
    }
}
