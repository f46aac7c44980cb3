/*
 * Handles the scan dialog's stop button. It closes the dialog, tells the scan task to stop, and
 * reloads the list in the order captured when the scan started.
 */
package com.ixlara.lite.other.sdcard.presenter.impl;

import android.content.DialogInterface;

import com.ixlara.lite.bean.HandlerEntity;

final class StopScanListener implements DialogInterface.OnClickListener {
    final SDCardPresenterImpl presenter;
    final HandlerEntity scanTask;
    final String orderBy;
    StopScanListener(SDCardPresenterImpl sdCardPresenterImpl, HandlerEntity scanTask, String orderBy) {
        this.presenter = sdCardPresenterImpl;
        this.scanTask = scanTask;
        this.orderBy = orderBy;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Once the dialog is dismissed, ScanHandler's isShowing check fails on the completion
        // message, so only this listener reloads the list.
        dialog.dismiss();
        this.scanTask.setContinue(false);
        this.presenter.initData(this.orderBy);
    }
}
