/*
 * Forwards a tap on a book-list card to the holder's BookContentView, with the page, block and
 * position captured at bind time. Unlike the book and rank listeners, it is a plain
 * View.OnClickListener, so each tap is passed on directly.
 */
package com.ixlara.lite.discovery.adapter.viewholder;

import android.view.View;

final class BookListClickListener implements View.OnClickListener {
    final BookListHolder holder;
    final int pageId, blockId, position;

    BookListClickListener(BookListHolder holder, int pageId, int blockId, int position) {
        this.holder = holder;
        this.pageId = pageId;
        this.blockId = blockId;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The card's rangImage is passed as the view tied to the clicked item.
        holder.getBaseView().onStyleItemClick(pageId, blockId, position, holder.getContentEntity(), holder.rangImage);
    }

}
