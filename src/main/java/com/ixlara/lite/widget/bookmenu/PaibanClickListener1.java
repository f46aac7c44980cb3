/*
 * Applies layout option 1 on click: it calls setPaiBan(1) on the widget, and then the item
 * listener, if one is set, gets onPaibanChange with 1.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class PaibanClickListener1 extends OnRetryListener {
    final BookMenuWidget widget;

    PaibanClickListener1(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClickEffective(View v) {
        widget.setPaiBan(1);
        if (widget.menuItemListener != null) {
            widget.menuItemListener.onPaibanChange(v, 1);
        }
    }
}
