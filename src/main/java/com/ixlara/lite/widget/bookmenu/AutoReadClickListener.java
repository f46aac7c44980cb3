/*
 * Reports an auto-read click to the widget's menu listener when one is set, then hides the menu
 * whether or not a listener exists.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

final class AutoReadClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    AutoReadClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        if (this.widget.menuItemListener != null) {
            this.widget.menuItemListener.onAutoReadClick(v);
        }
        this.widget.hideMenu();
    }
}
