/*
 * Relays loading progress to the presenter's view: each onLoading call passes the entity's status
 * and progress straight to showDownloadProgress.
 */
package com.ixlara.lite.other.bookcontent.callback;

import com.ixlara.lite.util.ProgressListener;
import com.ixlara.lite.util.booksync.ProgressEntity;

/**
 * 下载进度监听
 *
 */
final class DownloadProgressListener implements ProgressListener {

    final BookContentPresenterImpl presenter;

    DownloadProgressListener(BookContentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoading(String bookId, ProgressEntity entity) {
        // The bookId argument is ignored, so updates for any book reach the same view; entity must
        // be non-null.
        presenter.view.showDownloadProgress(entity.getStatus(), entity.getProgress());
    }
}
