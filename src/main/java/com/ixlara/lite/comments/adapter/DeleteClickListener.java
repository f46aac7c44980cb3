/*
 * Click handler that forwards a delete tap on a notice item to the NoticeView callback, passing
 * the bean and position it was built with.
 */
package com.ixlara.lite.comments.adapter;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.comments.bean.NoticeBean;
import com.ixlara.lite.comments.bean.NoticeBean.ContentBean;
import com.ixlara.lite.comments.view.NoticeView;

final class DeleteClickListener extends OnRetryListener {

    final NoticeAdapter.ViewHolder holder;
    final NoticeView callback;
    final NoticeBean.ContentBean bean;
    final int position;

    DeleteClickListener(NoticeAdapter.ViewHolder holder, NoticeView callback, NoticeBean.ContentBean bean, int position) {
        this.holder = holder;
        this.callback = callback;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClickEffective(View view) {
        // The position reported is the one fixed at construction; it is not looked up again when
        // the tap happens.
        callback.onDeleteItemClick(bean, position);
    }
}
