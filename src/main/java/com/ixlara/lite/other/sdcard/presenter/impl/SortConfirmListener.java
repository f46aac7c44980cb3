/*
 * Confirms the sort dialog: it closes the dialog and passes the presenter's recorded sortOrder to
 * the view's changeOrderBy.
 */
package com.ixlara.lite.other.sdcard.presenter.impl;

import android.content.DialogInterface;

final class SortConfirmListener implements DialogInterface.OnClickListener {
    final SDCardPresenterImpl presenter;

    SortConfirmListener(SDCardPresenterImpl sdCardPresenterImpl) {
        this.presenter = sdCardPresenterImpl;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // sortOrder is read at click time, so the last option tapped wins.
        presenter.view.changeOrderBy(presenter.sortOrder);
    }
}
