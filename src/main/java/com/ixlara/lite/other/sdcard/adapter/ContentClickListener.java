/*
 * Forwards a tap on a row's content area to the adapter's doOnClick, with the entity and position
 * captured when the row was last bound.
 */
package com.ixlara.lite.other.sdcard.adapter;

import android.view.View;

import com.ixlara.lite.bean.AiLocalEntity;

final class ContentClickListener implements View.OnClickListener {
    final SDCardAdapter.VH holder;
    final AiLocalEntity entity;
    final int position;
    ContentClickListener(SDCardAdapter.VH holder, AiLocalEntity entity, int position) {
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    public final void onClick(View v) {
        holder.adapter.doOnClick(this.entity, this.position);
    }
}
