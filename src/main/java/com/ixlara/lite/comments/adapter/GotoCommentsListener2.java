/*
 * Click handler for a message row held by MsgAdapter$ViewHolder2. It opens the comments list for
 * the clicked MsgBean, then runs changeList on the same adapter.
 */
package com.ixlara.lite.comments.adapter;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.comments.bean.MsgBean;

final class GotoCommentsListener2 extends OnRetryListener {
    final MsgAdapter$ViewHolder2 holder;
    final MsgBean bean;

    GotoCommentsListener2(MsgAdapter$ViewHolder2 h, MsgBean mb) {
        super();
        holder = h;
        bean = mb;
    }

    @Override
    public final void onClickEffective(View v) {
        holder.adapter.gotoCommentsListActivity(bean);
        holder.adapter.changeList();
    }
}
