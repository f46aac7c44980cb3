/*
 * Switches brightness between following the system and manual control. Checking the box stores the
 * follow flag and reads the system brightness; if that differs from the bar, it saves the value,
 * moves the bar and reports it. Unchecking only clears the flag.
 */
package com.ixlara.lite.widget.bookmenu;

import android.widget.CompoundButton;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.BrightnessUtils;

final class SystemBrightCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BookMenuWidget widget;

    SystemBrightCheckListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            BookMenuUtils.setBrightWithSys(true);
            int temp = BrightnessUtils.getSystemBrightness();
            Logger.e("temp:" + temp);
            // A seek bar change listener sees fromUser false for this setProgress call, so the
            // item listener is told directly here, with a null seek bar and fromUser true.
            if (temp != widget.brightnessSeekBar.getProgress()) {
                BookMenuUtils.setBright(temp);
                widget.brightnessSeekBar.setProgress(temp);
                if (widget.menuItemListener != null) {
                    widget.menuItemListener.onBrightChange(null, temp, true);
                }
            }
        } else {
            BookMenuUtils.setBrightWithSys(false);
        }
    }
}
