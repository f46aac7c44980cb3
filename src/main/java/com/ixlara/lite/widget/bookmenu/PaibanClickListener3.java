/*
 * Applies layout option 3 on click: it calls setPaiBan(3) on the widget, and then the item
 * listener, if one is set, gets onPaibanChange with 3.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class PaibanClickListener3 extends OnRetryListener {
    final BookMenuWidget widget;

    PaibanClickListener3(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClickEffective(View v) {
        widget.setPaiBan(3);
        if (widget.menuItemListener != null) {
            widget.menuItemListener.onPaibanChange(v, 3);
        }
    }
}
