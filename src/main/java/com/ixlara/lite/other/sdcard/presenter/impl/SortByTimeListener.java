/*
 * Handles the time option in the sort dialog. It records a newest-first lastModified order in the
 * presenter and selects only the time icon among the four. Nothing is reloaded until the dialog's
 * confirm button is pressed.
 */
package com.ixlara.lite.other.sdcard.presenter.impl;

import android.view.View;
import android.widget.ImageView;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class SortByTimeListener extends OnRetryListener {
    final SDCardPresenterImpl presenter;
    final ImageView timeSortIcon, nameSortIcon, sizeSortIcon, exitSortIcon;

    SortByTimeListener(SDCardPresenterImpl sdCardPresenterImpl, ImageView timeSortIcon, ImageView nameSortIcon, ImageView sizeSortIcon, ImageView exitSortIcon) {
        this.presenter = sdCardPresenterImpl;
        this.timeSortIcon = timeSortIcon;
        this.nameSortIcon = nameSortIcon;
        this.sizeSortIcon = sizeSortIcon;
        this.exitSortIcon = exitSortIcon;
    }

    @Override
    public final void onClickEffective(View view) {
        // The same string that searchLocalFile and showSortDialog use for time order.
        this.presenter.sortOrder = "lastModified desc ";
        this.timeSortIcon.setSelected(true);
        this.nameSortIcon.setSelected(false);
        this.sizeSortIcon.setSelected(false);
        this.exitSortIcon.setSelected(false);
    }
}
