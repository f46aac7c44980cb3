/*
 * Opens the adapter's popup for a comment row, anchored at the holder's time view. It uses mode 3
 * when the bean's checked value is 0 and mode 2 for any other value, and passes the bound
 * position.
 */
package com.ixlara.lite.comments.adapter;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.comments.bean.CommentsBean.ContentBean;

final class PopClickListener2 extends OnRetryListener {
    final CommentsAdapter$ViewHolder2 holder;
    final ContentBean bean;
    final int position;

    PopClickListener2(CommentsAdapter$ViewHolder2 vh, ContentBean b, int p) {
        holder = vh;
        bean = b;
        position = p;
    }

    @Override
    public final void onClickEffective(View v) {
        if (bean.getChecked() == 0) {
            holder.adapter.showPop(holder.time, bean, 3, position);
        } else {
            holder.adapter.showPop(holder.time, bean, 2, position);
        }
    }
}
