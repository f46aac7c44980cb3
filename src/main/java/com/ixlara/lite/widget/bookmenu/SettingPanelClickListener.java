/*
 * Opens the reading widget's settings panel when clicked; no menu listener callback is made.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

final class SettingPanelClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    SettingPanelClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        this.widget.showSettingsPanel();
    }
}
