/*
 * Reports a listen click to the widget's menu listener if one is set, and hides the menu in either
 * case.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

final class ListenClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    ListenClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        if (this.widget.menuItemListener != null) {
            this.widget.menuItemListener.onListenClick(v);
        }
        this.widget.hideMenu();
    }
}
