/*
 * Turns user drags on the auto-reader speed bar into a stored speed: mode 1 sets the page-turning
 * interval and shows it with a seconds suffix, any other mode sets the rolling-screen speed. Each
 * value is saved through PreferenceUtils, then sent with the other speed and the mode to the
 * dialog's listener.
 */
package com.ixlara.lite.widget.bookmenu;

import android.widget.SeekBar;

import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.R;

public final class AutoReadSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AutoReaderDialog autoReadPopup;

    public AutoReadSeekBarListener(AutoReaderDialog autoReadPopup) {
        this.autoReadPopup = autoReadPopup;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made from code are ignored, so setting the bar's position neither saves nor
        // notifies.
        if (fromUser) {
            if (this.autoReadPopup.mode == 1) {
                // Progress 0 gives 3 and progress 7 gives 10.
                this.autoReadPopup.pageTurning = progress + 3;
                PreferenceUtils.putInt("PAGE_TURNING", this.autoReadPopup.pageTurning);
                this.autoReadPopup.speedValueText.setText(this.autoReadPopup.pageTurning + this.autoReadPopup.activity.getResources().getString(R.string.autoreader_second));
            } else {
                this.autoReadPopup.rollingScreen = progress + 1;
                PreferenceUtils.putInt("ROLLING_SCREEN", this.autoReadPopup.rollingScreen);
            }
            if (this.autoReadPopup.listener != null) {
                this.autoReadPopup.listener.onValueChange(this.autoReadPopup.rollingScreen, this.autoReadPopup.pageTurning, this.autoReadPopup.mode);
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
