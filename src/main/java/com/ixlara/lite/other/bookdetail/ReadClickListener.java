/*
 * On an effective click, shows the activity's loading dialog and, if the cover view is bound,
 * starts its open-book animation; with a null cover view only the dialog shows.
 */
package com.ixlara.lite.other.bookdetail;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class ReadClickListener extends OnRetryListener {
  private final BookDetailActivity activity;

  ReadClickListener(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClickEffective(View v) {
    activity.showTransLoadingDialog();
    if (activity.bookCoverView != null) activity.bookCoverView.startOpenBookAnimation();
  }
}
