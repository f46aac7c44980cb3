/*
 * Turns font download events for one font list entry into widget updates: start shows loading for
 * that font, success calls updateFontSelection with true and reports the font to the menu
 * listener, failure calls it with false and then fontSetSelected(0). Each event is also logged at
 * error level.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.log.Logger;

final class FontChangeAdapter implements FontDownloadListener {
    final BookMenuWidget widget;
    final int position;
    final View view;

    FontChangeAdapter(BookMenuWidget widget, int position, View view) {
        this.widget = widget;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void setFontFailed(int fife) {
        Logger.e("setFontFailed");
        this.widget.updateFontSelection(fife, this.position, false);
        this.widget.fontSetSelected(0);
    }

    @Override
    public final void setFontStartDownLoad(int fife) {
        Logger.e("setFontStartDownLoad");
        this.widget.showFontLoading(fife);
    }

    @Override
    public final void setFontSuccess(int fife) {
        Logger.e("setFontSuccess");
        this.widget.updateFontSelection(fife, this.position, true);
        if (this.widget.menuItemListener != null) {
            this.widget.menuItemListener.onFontChange(this.view, fife);
        }
    }
}
