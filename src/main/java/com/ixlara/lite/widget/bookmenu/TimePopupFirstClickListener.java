/*
 * ButterKnife debounced click handler that takes the time popup's view binder and forwards each
 * click passing the debounce to the popup window's onClick with the clicked view.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TimePopupFirstClickListener extends DebouncingOnClickListener {
    final ListenBookTimePpupWindow window;
    final ListenBookTimePpupWindow$$ViewBinder binder;

    TimePopupFirstClickListener(ListenBookTimePpupWindow$$ViewBinder binder, ListenBookTimePpupWindow window) {
        this.binder = binder;
        this.window = window;
    }

    @Override
    public final void doClick(View view) {
        this.window.onClick(view);
    }
}
