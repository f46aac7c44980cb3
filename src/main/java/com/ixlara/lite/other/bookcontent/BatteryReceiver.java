/*
 * Turns battery-change broadcasts into a five-level icon code for the reader page. It redraws the
 * battery only when that code differs from the one ReaderWidget already holds.
 */
package com.ixlara.lite.other.bookcontent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.ixlara.reader.widget.ReaderWidget;

final class BatteryReceiver extends BroadcastReceiver {
    final BookContentActivity activity;

    BatteryReceiver(BookContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 5 means charging; 0..4 are level buckets from full to low
        int battery;
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                battery = 5;
            } else {
                // The division is done in float, then truncated. Level 80 of scale 100 gives 80,
                // which is bucket 1, and 74.9% truncates to 74, which is bucket 2. If both extras
                // are missing, -1/-1 gives 100 and bucket 0.
                int percent = (int) (level * 1.0f / (scale * 1.0f) * 100);
                if (percent >= 100) {
                    battery = 0;
                } else if (percent < 100 && percent >= 75) {
                    battery = 1;
                } else if (percent < 75 && percent >= 50) {
                    battery = 2;
                } else if (percent < 50 && percent >= 5) {
                    battery = 3;
                } else {
                    battery = 4;
                }
            }
            // Skips the redraw when the view is not bound or the code has not changed.
            if (null != activity.readContentView && ReaderWidget.getBatteryStatus() != battery) {
                activity.readContentView.drawBattery(battery);
            }
        }
    }
}
