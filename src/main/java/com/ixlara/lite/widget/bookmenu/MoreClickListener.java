/*
 * Reports a click on the more button to the widget's menu listener; nothing happens when no
 * listener is set.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    MoreClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        if (this.widget.menuItemListener != null) {
            this.widget.menuItemListener.onBtnMoreClick(v);
        }
    }
}
