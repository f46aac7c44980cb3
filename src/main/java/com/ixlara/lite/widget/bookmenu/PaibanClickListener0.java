/*
 * Applies layout option 0 on click: it calls setPaiBan(0) on the widget, and then the item
 * listener, if one is set, gets onPaibanChange with 0.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class PaibanClickListener0 extends OnRetryListener {
    final BookMenuWidget widget;

    PaibanClickListener0(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClickEffective(View v) {
        widget.setPaiBan(0);
        if (widget.menuItemListener != null) {
            widget.menuItemListener.onPaibanChange(v, 0);
        }
    }
}
