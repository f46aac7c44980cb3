/*
 * On an effective click, branches on the activity's book entity: an is_self value of 1 starts a
 * download through the presenter, and any other value adds the book to the shelf database.
 */
package com.ixlara.lite.other.bookdetail;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class DownloadClickListener extends OnRetryListener {
  private final BookDetailActivity activity;

  DownloadClickListener(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClickEffective(View v) {
    if (activity.bookDetailEntity.getIs_self() == 1) {
      activity.prsesnter.downloadBook(activity.bookDetailEntity);
    } else {
      activity.prsesnter.addBookShelfDatabase(activity.bookDetailEntity);
    }
  }
}
