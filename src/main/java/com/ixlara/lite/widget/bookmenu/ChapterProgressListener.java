/*
 * Forwards chapter seek-bar moves to the widget's menu listener, but only those made by the user,
 * so code that sets the bar's progress does not echo back as a change request.
 */
package com.ixlara.lite.widget.bookmenu;

import android.widget.SeekBar;

final class ChapterProgressListener implements SeekBar.OnSeekBarChangeListener {
    final BookMenuWidget widget;

    ChapterProgressListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.widget.menuItemListener != null && fromUser) {
            this.widget.menuItemListener.onChapterProgressChange(seekBar, progress, fromUser);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
