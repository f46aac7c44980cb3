/*
 * Applies reader theme 1 when its option is tapped; the steps run only if the widget's theme
 * differs from 1, so tapping the current theme does nothing.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

/**
 * 阅读器菜单主题的监听器
 */

final class ThemeOption1ClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

   ThemeOption1ClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        if(1 != this.widget.theme) {
            // The theme is set before the listener is notified, and the selected style is marked
            // last.
            this.widget.setTheme(1);
            if(this.widget.menuItemListener != null) {
                this.widget.menuItemListener.onThemeClick(view, 1);
            }

            this.widget.setStyleSelected(1);
        }
    }
}
