/*
 * Forwards each progress event of the dialog download started by downloadBook to the presenter's
 * view, passing the event's status and progress.
 */
package com.ixlara.lite.other.bookdetail.presenter2;

import com.ixlara.lite.util.ProgressListener;
import com.ixlara.lite.util.booksync.ProgressEntity;

final class DownloadDialogProgressListener implements ProgressListener {
  final BookDetailPresenterImpl presenter;

  DownloadDialogProgressListener(BookDetailPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onLoading(String msg, ProgressEntity obj) {
    presenter.view.showDownloadProgress(obj.getStatus(), obj.getProgress());
  }
}
