/*
 * Forwards BookOpener's file-deleted report to the reading-history view, closing the loading
 * dialog first and then passing on the deleted file's path.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.lite.util.FileDeleteListener;

final class FileDeleteCallback implements FileDeleteListener {
    final ReadHistoryPresenterImpl presenter;

       FileDeleteCallback(ReadHistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFileDelete(String filePatch) {
        presenter.view.hideTransLoadingDialog();
        presenter.view.onFileDelete(filePatch);
    }
}
