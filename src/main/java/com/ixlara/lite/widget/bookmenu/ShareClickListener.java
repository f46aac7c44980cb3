/*
 * Click handler for the share entry in the more-options popup: it passes the view to
 * BookMenuListener.onShareClick, or does nothing when the listener given at construction is null.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

/**
 * 更多菜单中分享的点击事件
 */

final class ShareClickListener extends OnRetryListener {
    final BookMenuMorePopupWindow window;
    final BookMenuListener listener;

    ShareClickListener(BookMenuMorePopupWindow window, BookMenuListener listener) {
        this.window = window;
        this.listener = listener;
    }

    @Override
    public final void onClickEffective(View view) {
        if(this.listener != null) {
            this.listener.onShareClick(view);
        }

    }
}
