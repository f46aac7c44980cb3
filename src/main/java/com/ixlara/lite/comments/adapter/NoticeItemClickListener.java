/*
 * Row click handler for notice items. It reports the bean to NoticeView.onItemClicked at once,
 * then posts a ChangeListRunnable built from this listener 1.5 seconds later.
 */
package com.ixlara.lite.comments.adapter;

import android.os.Handler;
import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.comments.bean.NoticeBean.ContentBean;
import com.ixlara.lite.comments.view.NoticeView;

final class NoticeItemClickListener extends OnRetryListener {

    /**
     * item点击
     */

    final NoticeAdapter.ViewHolder holder;
    final NoticeView callback;
    final ContentBean bean;

    NoticeItemClickListener(NoticeAdapter.ViewHolder vh, NoticeView noticeView, ContentBean b) {
        holder = vh;
        callback = noticeView;
        bean = b;
    }

    @Override
    public final void onClickEffective(View v) {
        callback.onItemClicked(bean);
        // new Handler() binds to the calling thread's Looper, so the delayed runnable runs on the
        // same thread that handled the click.
        new Handler().postDelayed(new ChangeListRunnable(this), 1500);
    }
}
