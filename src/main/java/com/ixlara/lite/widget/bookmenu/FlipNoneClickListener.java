/*
 * Selects flip type 0 on click: the widget records it through setFlipType, and then the item
 * listener, if one is set, receives the same value.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class FlipNoneClickListener extends OnRetryListener {
    final BookMenuWidget widget;

    FlipNoneClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClickEffective(View v) {
        widget.setFlipType(0);
        if (widget.menuItemListener != null) {
            widget.menuItemListener.onFlipTypeChange(v, 0);
        }
    }
}
