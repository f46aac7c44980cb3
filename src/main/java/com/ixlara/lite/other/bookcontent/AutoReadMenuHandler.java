/*
 * Passes the auto-read menu's events to the reading activity: resuming, quitting and changing
 * settings.
 */
package com.ixlara.lite.other.bookcontent;

import com.ixlara.lite.widget.bookmenu.AutoReadListener;

final class AutoReadMenuHandler implements AutoReadListener {
    final BookContentActivity activity;
    final boolean autoRead;

    AutoReadMenuHandler(BookContentActivity activity, boolean autoRead) {
        this.activity = activity;
        this.autoRead = autoRead;
    }

    @Override
    public void onDismiss() {
        // autoRead is fixed when the handler is created, so auto-reading resumes on dismiss only
        // if it was running at that time.
        if (autoRead) {
            activity.readContentView.continueAutoRead();
        }
        activity.onAutoReadMenuDismiss();
    }

    @Override
    public void onQuitAuto() {
        activity.exitAutoReadOrListen();
    }

    @Override
    public void onValueChange(int _speed, int style, int mode) {
        // setAutoReadConfig takes mode first, so the menu's speed, style, mode order is rearranged
        // here.
        activity.readContentView.setAutoReadConfig(mode, _speed, style);
    }
}
