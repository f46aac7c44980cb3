/*
 * Receives scan progress on the thread that owns this Handler and updates the scan dialog and the
 * presenter's counters. Message what 0 carries a found file path in obj. Message what 1 marks the
 * end of the scan: it closes the dialog and reloads the list in the order captured at scan start.
 */
package com.ixlara.lite.other.sdcard.presenter.impl;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.reader.file.FileNameUtils;

final class ScanHandler extends Handler {
    final SDCardPresenterImpl presenter;
    final String orderBy;
    final TextView fileDetailText;
    final TextView txtCountText;
    final TextView epubCountText;
    
    ScanHandler(SDCardPresenterImpl sdCardPresenterImpl, String orderBy, TextView fileDetailText, TextView txtCountText, TextView epubCountText) {
        this.presenter = sdCardPresenterImpl;
        this.orderBy = orderBy;
        this.fileDetailText = fileDetailText;
        this.txtCountText = txtCountText;
        this.epubCountText = epubCountText;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 0:
                if (msg != null) {
                    String filePath = msg.obj.toString();
                    // The extension is taken from the short file name, so a path ending in
                    // novel.txt counts as txt. Files with any other extension only update the path
                    // line.
                    String tempExtension = FileNameUtils.getExtension(FileNameUtils.getShortName(filePath));
                    this.fileDetailText.setText(filePath);
                    if (tempExtension.equals("txt")) {
                        ++this.presenter.scannedTxtCount;
                        Logger.w("%s  TXT:%s", this.presenter.scannedTxtCount, filePath);
                        this.txtCountText.setText("" + this.presenter.scannedTxtCount);
                    } else if (tempExtension.equals("epub")) {
                        ++this.presenter.scannedEpubCount;
                        Logger.i("%s  EPUB:%s", this.presenter.scannedEpubCount, filePath);
                        this.epubCountText.setText("" + this.presenter.scannedEpubCount);
                    }
                }
                break;
            case 1:
                // If the stop button has already dismissed the dialog, isShowing is false, so the
                // list is not reloaded a second time.
                if (this.presenter.dialog != null && this.presenter.dialog.isShowing()) {
                    this.presenter.dialog.dismiss();
                    this.presenter.initData(this.orderBy);
                }

                // Cleared whether or not the dialog was still showing.
                this.presenter.dialog = null;
            default:
        }

    }
}
