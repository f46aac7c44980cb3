/*
 * Click handler for the reader menu's previous-chapter button. It reads the widget's
 * menuItemListener at each click, so a listener set later still takes effect, and it does nothing
 * while that listener is unset.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

/**
 * 阅读器菜单上一章的点击事件
 */

final class PreChapterClickListener extends OnRetryListener {
    final BookMenuWidget widget;

    PreChapterClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClickEffective(View view) {
        if(this.widget.menuItemListener != null) {
            this.widget.menuItemListener.onPreChapterClick(view);
        }

    }
}
