/*
 * Retry click handler for a fragment's empty-state action; an effective click calls
 * onEmptyCallBack on the object returned by lazyLoad(), and does nothing when that is null.
 */
package com.ixlara.lite.base;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class BaseFragmentEmptyActionListener extends OnRetryListener {

    final BaseFragment fragment;


    BaseFragmentEmptyActionListener(BaseFragment context) {
        fragment = context;
    }

    @Override
    public final void onClickEffective(View v) {
        if (fragment.lazyLoad() != null)
            fragment.lazyLoad().onEmptyCallBack();
    }
}
