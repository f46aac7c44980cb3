/*
 * Handles the size option in the sort dialog. It records a largest-first file-size order in the
 * presenter and selects only the size icon, so the four icons act like a radio group. The choice
 * takes effect only when SortConfirmListener runs.
 */
package com.ixlara.lite.other.sdcard.presenter.impl;

import android.view.View;
import android.widget.ImageView;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class SortBySizeListener extends OnRetryListener {
    final SDCardPresenterImpl presenter;
    final ImageView timeSortIcon;
    final ImageView nameSortIcon;
    final ImageView sizeSortIcon;
    final ImageView exitSortIcon;

    SortBySizeListener(SDCardPresenterImpl sdCardPresenterImpl, ImageView timeSortIcon, ImageView nameSortIcon, ImageView sizeSortIcon, ImageView exitSortIcon) {
        this.presenter = sdCardPresenterImpl;
        this.timeSortIcon = timeSortIcon;
        this.nameSortIcon = nameSortIcon;
        this.sizeSortIcon = sizeSortIcon;
        this.exitSortIcon = exitSortIcon;
    }

    @Override
    public final void onClickEffective(View view) {
        // Must match the string showSortDialog checks, so this option shows as selected the next
        // time the dialog opens with this order.
        this.presenter.sortOrder = "fileSize desc ";
        this.timeSortIcon.setSelected(false);
        this.nameSortIcon.setSelected(false);
        this.sizeSortIcon.setSelected(true);
        this.exitSortIcon.setSelected(false);
    }
}
