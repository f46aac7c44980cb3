/*
 * Responds to the brightness seek bar. When the user drags it to a new level, it turns off
 * follow-system brightness, stores the level through BookMenuUtils and forwards it to the widget's
 * item listener.
 */
package com.ixlara.lite.widget.bookmenu;

import android.widget.SeekBar;

import com.ixlara.corelibrary.log.Logger;

final class BrightSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BookMenuWidget widget;

    BrightSeekBarListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Logger.e("seek_bar_light:%s,%b", progress, fromUser);

        // A call from setProgress in code arrives with fromUser false, and a level equal to the
        // stored one changes nothing, so both are ignored; nothing is stored or reported for them.
        if (BookMenuUtils.getBright().getBright() != progress && fromUser) {
            Logger.e("onProgressChanged:%s,%b", progress, fromUser);

            if (widget.followSystemCheckBox.isChecked()) {
                widget.followSystemCheckBox.setChecked(false);
                BookMenuUtils.setBrightWithSys(false);
            }
            BookMenuUtils.setBright(progress);
            if (widget.menuItemListener != null) {
                widget.menuItemListener.onBrightChange(seekBar, progress, fromUser);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
