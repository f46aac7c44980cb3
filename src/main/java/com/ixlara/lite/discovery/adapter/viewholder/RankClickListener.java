/*
 * Forwards a tap on a rank cell to the holder's BookContentView, with the page, block and position
 * captured at bind time, the current entity and the rank image view. The work runs in
 * onClickEffective, the hook OnRetryListener exposes.
 */
package com.ixlara.lite.discovery.adapter.viewholder;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class RankClickListener extends OnRetryListener {
    final RankHolder holder;
    final int pageId, blockId, position;

    RankClickListener(RankHolder holder, int pageId, int blockId, int position) {
        this.holder = holder;
        this.pageId = pageId;
        this.blockId = blockId;
        this.position = position;
    }

    @Override
    public final void onClickEffective(View v) {
        // The entity is read from the holder when tapped, while the position is the one fixed when
        // the listener was built.
        holder.getBaseView().onStyleItemClick(pageId, blockId, position, holder.getContentEntity(), holder.rangImage);
    }

}
