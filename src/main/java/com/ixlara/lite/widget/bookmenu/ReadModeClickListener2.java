/*
 * On click, it passes the clicked view and the value 2 to the widget's applyFont, which does all
 * the work for this option.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class ReadModeClickListener2 extends OnRetryListener {
    final BookMenuWidget widget;

    ReadModeClickListener2(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClickEffective(View v) {
        widget.applyFont(v, 2);
    }
}
