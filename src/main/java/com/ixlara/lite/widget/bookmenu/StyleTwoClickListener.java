/*
 * Selects theme 2 on click: it sets the theme on the widget, notifies the item listener and marks
 * style 2 selected. A tap while theme 2 is already active does nothing.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

final class StyleTwoClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    StyleTwoClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        if (2 != widget.theme) {
            widget.setTheme(2);
            if (widget.menuItemListener != null) {
                widget.menuItemListener.onThemeClick(v, 2);
            }
            widget.setStyleSelected(2);
        }
    }
}
