/*
 * Click handler for a book detail dialog entry that reports its stored offset, shifted by 60, to
 * the ItemClickListener.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

/**
 * 书籍详情弹窗中条目的点击事件
 */

final class BookDetailItemClick60 extends OnRetryListener {
    final BookDetailDialog dialog;
    final ItemClickListener listener;
    final int offset;

    BookDetailItemClick60(BookDetailDialog dialog, ItemClickListener listener, int offset) {
        this.dialog = dialog;
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    public final void onClickEffective(View view) {
        // The reported position is offset plus 60, so offset 3 reports 63; the listener is used
        // without a null check.
        this.listener.onItemClick(this.offset + 60);
    }
}
