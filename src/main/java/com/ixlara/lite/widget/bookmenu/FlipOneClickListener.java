/*
 * Selects flip type 1 on click: the widget records it through setFlipType, and then the item
 * listener, if one is set, receives the same value.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class FlipOneClickListener extends OnRetryListener {
    final BookMenuWidget widget;

    FlipOneClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClickEffective(View v) {
        widget.setFlipType(1);
        if (widget.menuItemListener != null) {
            widget.menuItemListener.onFlipTypeChange(v, 1);
        }
    }
}
