/*
 * Click handler for the book-detail entry of the more-options popup: onClickEffective passes the
 * clicked view to BookMenuListener.onBookDetailClick, and does nothing when the listener given at
 * construction is null.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

/**
 * 更多菜单中书籍详情的点击事件
 */

final class BookDetailClickListener extends OnRetryListener {
    final BookMenuMorePopupWindow window;
    final BookMenuListener listener;

    BookDetailClickListener(BookMenuMorePopupWindow window, BookMenuListener listener) {
        this.window = window;
        this.listener = listener;
    }

    @Override
    public final void onClickEffective(View view) {
        if(this.listener != null) {
            this.listener.onBookDetailClick(view);
        }

    }
}
