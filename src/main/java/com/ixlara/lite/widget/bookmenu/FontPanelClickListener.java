/*
 * Opens the widget's font panel when clicked, with no listener callback.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

final class FontPanelClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    FontPanelClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        this.widget.showFontPanel();
    }
}
