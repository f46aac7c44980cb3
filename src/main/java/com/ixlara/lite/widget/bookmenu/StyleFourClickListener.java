/*
 * Selects theme 4 on click: it sets the theme on the widget, notifies the item listener and marks
 * style 4 selected. A tap while theme 4 is already active does nothing.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

final class StyleFourClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    StyleFourClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        if (4 != widget.theme) {
            widget.setTheme(4);
            if (widget.menuItemListener != null) {
                widget.menuItemListener.onThemeClick(v, 4);
            }
            widget.setStyleSelected(4);
        }
    }
}
