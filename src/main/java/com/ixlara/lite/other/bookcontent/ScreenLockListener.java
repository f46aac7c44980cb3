/*
 * Applies the chosen screen-keep type only when the activity reports that it may write system
 * settings; otherwise the click does nothing here.
 */
package com.ixlara.lite.other.bookcontent;

import com.ixlara.lite.widget.dialog.OnScreenLockListener;

final class ScreenLockListener implements OnScreenLockListener {
    final BookContentActivity activity;

    ScreenLockListener(BookContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenLockClick(int type) {
        if (activity.checkSystemSettingWritable()) {
            activity.applyScreenKeepType(type);
        }
    }
}
