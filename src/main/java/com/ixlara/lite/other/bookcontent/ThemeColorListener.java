/*
 * Stores a custom reader colour, then refreshes the page view and the menu to show it. Type 0 sets
 * the background and type 1 the text colour; any other type changes nothing but still triggers
 * both refreshes.
 */
package com.ixlara.lite.other.bookcontent;

import com.ixlara.lite.widget.bookmenu.ColorChangeListener;
import com.ixlara.reader.ReaderUtils;

final class ThemeColorListener implements ColorChangeListener {
    final BookContentActivity activity;

    ThemeColorListener(BookContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onColorChange(int type, int color) {
        if (type == 0) {
            ReaderUtils.setUserDefinedBackroungColor(color);
        } else if (type == 1) {
            ReaderUtils.setUserDefinedContentColor(color);
        }
        activity.readContentView.updateUserDefinedTheme();
        activity.bookMenuWidget.updateDefinedTheme();
    }
}
