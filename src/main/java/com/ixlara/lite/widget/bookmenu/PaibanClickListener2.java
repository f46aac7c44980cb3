/*
 * Applies layout option 2 on click: it calls setPaiBan(2) on the widget, and then the item
 * listener, if one is set, gets onPaibanChange with 2.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class PaibanClickListener2 extends OnRetryListener {
    final BookMenuWidget widget;

    PaibanClickListener2(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClickEffective(View v) {
        widget.setPaiBan(2);
        if (widget.menuItemListener != null) {
            widget.menuItemListener.onPaibanChange(v, 2);
        }
    }
}
