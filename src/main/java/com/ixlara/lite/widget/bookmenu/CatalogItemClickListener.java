/*
 * Passes a click on a catalog item in the book detail dialog to an ItemClickListener with an
 * offset, so position 0 reports 20 and position 5 reports 25.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class CatalogItemClickListener extends OnRetryListener {
    final BookDetailDialog dialog;
    final ItemClickListener listener;
    final int position;

    CatalogItemClickListener(BookDetailDialog dialog, ItemClickListener listener, int position) {
        this.dialog = dialog;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClickEffective(View v) {
        this.listener.onItemClick(this.position + 20);
    }
}
