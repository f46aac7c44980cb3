/*
 * Requests a download starting from the chapter after the current one: with a current chapter
 * index of 4 it passes 5 to onDownloadClick.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

final class DownloadClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    DownloadClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        if (this.widget.menuItemListener != null) {
            int chapterIndex = 0;
            // Falls back to 0 when there is no catalog adapter or no current chapter.
            if (!(this.widget.catalogAdapter == null || this.widget.catalogAdapter.getCurrentChapterIndex() == null)) {
                chapterIndex = this.widget.catalogAdapter.getCurrentChapterIndex().getChapterIndex() + 1;
            }
            this.widget.menuItemListener.onDownloadClick(v, chapterIndex);
        }
    }
}
