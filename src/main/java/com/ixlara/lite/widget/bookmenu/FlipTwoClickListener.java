/*
 * Selects flip type 2 on click: the widget records it through setFlipType, and then the item
 * listener, if one is set, receives the same value.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class FlipTwoClickListener extends OnRetryListener {
    final BookMenuWidget widget;

    FlipTwoClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClickEffective(View v) {
        widget.setFlipType(2);
        if (widget.menuItemListener != null) {
            widget.menuItemListener.onFlipTypeChange(v, 2);
        }
    }
}
