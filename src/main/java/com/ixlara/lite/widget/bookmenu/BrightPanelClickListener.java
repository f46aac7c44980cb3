/*
 * On click, opens the widget's settings panel through showSettingsPanel, exactly as
 * SettingPanelClickListener does.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

final class BrightPanelClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    BrightPanelClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        this.widget.showSettingsPanel();
    }
}
