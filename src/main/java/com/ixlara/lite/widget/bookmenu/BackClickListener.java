/*
 * Handles the menu's back button: it hides the menu first and then passes the click to the
 * widget's item listener, if one is set.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class BackClickListener extends OnRetryListener {
    final BookMenuWidget widget;

    BackClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClickEffective(View v) {
        widget.hideMenu();
        if (widget.menuItemListener != null) {
            widget.menuItemListener.onBackClick(v);
        }
    }
}
