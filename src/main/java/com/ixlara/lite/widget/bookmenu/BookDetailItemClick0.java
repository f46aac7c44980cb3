/*
 * Click handler for an entry in the book detail dialog that always reports position 0 to the
 * ItemClickListener.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

/**
 * 书籍详情弹窗中条目的点击事件
 */

final class BookDetailItemClick0 extends OnRetryListener {
    final BookDetailDialog dialog;
    final ItemClickListener listener;

    BookDetailItemClick0(BookDetailDialog dialog, ItemClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClickEffective(View view) {
        // The listener is called without a null check, so the one passed to the constructor must
        // be non-null.
        this.listener.onItemClick(0);
    }
}
