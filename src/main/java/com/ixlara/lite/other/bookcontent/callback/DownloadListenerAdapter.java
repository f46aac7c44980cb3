/*
 * Forwards each download progress callback to the presenter's view, passing status and progress
 * through unchanged.
 */
package com.ixlara.lite.other.bookcontent.callback;

import com.ixlara.lite.util.ProgressListener;
import com.ixlara.lite.util.booksync.ProgressEntity;

final class DownloadListenerAdapter implements ProgressListener {

    final BookContentPresenterImpl presenter;

    DownloadListenerAdapter(BookContentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoading(String key, ProgressEntity entity) {
        // The key argument is ignored, so every key updates the same view.
        presenter.view.showDownloadProgress(entity.getStatus(), entity.getProgress());
    }
}
