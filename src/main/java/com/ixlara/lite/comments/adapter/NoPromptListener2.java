/*
 * Click handler for the no-prompt control in a MsgAdapter$ViewHolder2 row. It passes the row's
 * MsgBean and position to the adapter view's noPrompt.
 */
package com.ixlara.lite.comments.adapter;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.comments.bean.MsgBean;

final class NoPromptListener2 extends OnRetryListener {
    final MsgAdapter$ViewHolder2 holder;
    final MsgBean bean;
    /**
     * Captured when the listener is created, so it is the row's index at bind time, not at click
     * time.
     */
    final int position;

    NoPromptListener2(MsgAdapter$ViewHolder2 h, MsgBean bean1, int position1) {
        super();
        holder = h;
        bean = bean1;
        position = position1;
    }

    @Override
    public final void onClickEffective(View v) {
        holder.adapter.mBaseView.noPrompt(bean, position);
    }
}
