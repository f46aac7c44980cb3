/*
 * Content observer that calls the owning activity's UpdateSystemBrightness on every change
 * notification. It passes true when BrightnessUtils reports automatic brightness and false
 * otherwise.
 */
package com.ixlara.lite.base;

import android.database.ContentObserver;
import android.os.Handler;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.BrightnessUtils;

final class BrightnessObserver extends ContentObserver {

    final BaseActivity activity;

    BrightnessObserver(BaseActivity context, Handler handler) {
        // ContentObserver delivers onChange through this handler, so the handler decides which
        // thread runs the brightness update.
        super(handler);
        activity = context;
    }

    @Override
    public final void onChange(boolean selfChange) {
        Logger.e("BrightnessMode onChange");
        super.onChange(selfChange);
        if (!BrightnessUtils.isAutoBrightness()) {
            activity.UpdateSystemBrightness(false);
        } else {
            activity.UpdateSystemBrightness(true);
        }
    }
}
