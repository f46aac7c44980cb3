/*
 * Handles a click on one book row by forwarding it to the row's BookContentView, passing the page
 * id, the row's index, the holder's current entity and its icon view.
 */
package com.ixlara.lite.base.adapter;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.corelibrary.log.Logger;

final class BookItemClickListener extends OnRetryListener {
    /**
     * Entity and base view are read from the holder when the click happens, so they reflect
     * whatever was last bound to it.
     */
    final BaseSingleImgBookAdapter$ViewHolder holder;
    final int pageId;
    final int itemIndex;

    BookItemClickListener(BaseSingleImgBookAdapter$ViewHolder holder, int pageId, int itemIndex) {
        this.holder = holder;
        this.pageId = pageId;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void onClickEffective(View v) {
        Logger.e("on book list item click");

        holder.getBaseView().onStyleItemClick(pageId, 0, itemIndex, holder.getContentEntity(), holder.bookIcon);
    }
}
