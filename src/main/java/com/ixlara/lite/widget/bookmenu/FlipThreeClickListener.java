/*
 * Selects flip type 3 on click: the widget records it through setFlipType, and then the item
 * listener, if one is set, receives the same value.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class FlipThreeClickListener extends OnRetryListener {
    final BookMenuWidget widget;

    FlipThreeClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClickEffective(View v) {
        widget.setFlipType(3);
        if (widget.menuItemListener != null) {
            widget.menuItemListener.onFlipTypeChange(v, 3);
        }
    }
}
