/*
 * Like toggle for a comment row. It reads is_great from the bean and asks the adapter view's
 * zanData for the opposite state, passing the comment id and the row position.
 */
package com.ixlara.lite.comments.adapter;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.comments.bean.CommentsBean.ContentBean;

final class ZanClickListener2 extends OnRetryListener {
    final CommentsAdapter$ViewHolder2 holder;
    final ContentBean bean;
    final int position;

    ZanClickListener2(CommentsAdapter$ViewHolder2 vh, ContentBean b, int p) {
        holder = vh;
        bean = b;
        position = p;
    }

    @Override
    public final void onClickEffective(View v) {
        // Only 1 counts as liked and sends false. Any other value, such as 0, sends true.
        if (bean.getIs_great() == 1) {
            holder.adapter.mBaseView.zanData(false, bean.getId(), position);
        } else {
            holder.adapter.mBaseView.zanData(true, bean.getId(), position);
        }
    }
}
