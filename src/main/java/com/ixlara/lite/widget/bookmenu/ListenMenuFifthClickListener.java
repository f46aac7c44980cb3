/*
 * ButterKnife debounced click handler that takes the listen menu's view binder; each click that
 * passes the debounce goes to the menu's onClick with the clicked view.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ListenMenuFifthClickListener extends DebouncingOnClickListener {
    final ListenBookMenu menu;
    final ListenBookMenu$$ViewBinder binder;

    ListenMenuFifthClickListener(ListenBookMenu$$ViewBinder binder, ListenBookMenu menu) {
        this.binder = binder;
        this.menu = menu;
    }

    @Override
    public final void doClick(View view) {
        this.menu.onClick(view);
    }
}
