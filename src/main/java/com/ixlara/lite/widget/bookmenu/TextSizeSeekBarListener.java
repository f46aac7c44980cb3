/*
 * Forwards user drags of the text-size seek bar to the widget's item listener; unlike the
 * brightness bar, nothing is stored here.
 */
package com.ixlara.lite.widget.bookmenu;

import android.widget.SeekBar;

final class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BookMenuWidget widget;

    TextSizeSeekBarListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user changes to a size different from the stored one are passed on. Progress set in
        // code, or equal to BookMenuUtils.getTextSize(), is dropped.
        if (progress != BookMenuUtils.getTextSize() && fromUser) {
            if (widget.menuItemListener != null) {
                widget.menuItemListener.onTextSizeChange(seekBar, progress, fromUser);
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
