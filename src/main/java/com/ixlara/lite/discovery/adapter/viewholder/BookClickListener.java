/*
 * Forwards a tap on a book row to the holder's BookContentView. It passes the page, block and
 * position captured when the row was bound, plus the holder's current entity and cover image view.
 * The work runs in onClickEffective, the hook OnRetryListener exposes.
 */
package com.ixlara.lite.discovery.adapter.viewholder;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class BookClickListener extends OnRetryListener {
    final BookHolder holder;
    final int pageId, blockId, position;

    BookClickListener(BookHolder holder, int pageId, int blockId, int position) {
        this.holder = holder;
        this.pageId = pageId;
        this.blockId = blockId;
        this.position = position;
    }

    @Override
    public final void onClickEffective(View v) {
        // The entity is read from the holder at click time, while the position is the one fixed
        // when this listener was created.
        holder.getBaseView().onStyleItemClick(pageId, blockId, position, holder.getContentEntity(), holder.bookIcon);
    }

}
