/*
 * Selects theme 5 when another theme is active: it sets the theme on the widget, notifies the item
 * listener and marks style 5 selected. If theme 5 is already active, the tap asks the listener to
 * start theme editing instead.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

final class StyleFiveClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    StyleFiveClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        if (5 != widget.theme) {
            widget.setTheme(5);

            if (widget.menuItemListener != null) {
                widget.menuItemListener.onThemeClick(v, 5);
            }
            widget.setStyleSelected(5);
        } else {
            if (widget.menuItemListener != null) {
                widget.menuItemListener.onThemeEditClick(v);
            }
        }
    }
}
