/*
 * Click handler for a chapter row that forwards the entity held by the row's ChapterViewHolder to
 * BookContentView.onChapterItemClick.
 */
package com.ixlara.lite.other.bookdetail.adapter;

import android.view.View;

import com.ixlara.lite.base.BookContentView;

final class ChapterItemClickListener implements View.OnClickListener {

    final ChapterViewHolder holder;
    final BookContentView listener;

    ChapterItemClickListener(final ChapterViewHolder holder, final BookContentView listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(final View v) {
        // Reads mEntity at click time, so a recycled row reports the entry it was last bound to.
        listener.onChapterItemClick(holder.mEntity);
    }
}
