/*
 * Implements ReadStartCallback by holding an activity and a book entity; startRead calls the
 * activity presenter's startRead on that entity with checkContent set to true and the activity's
 * cover view.
 */
package com.ixlara.lite.other.bookdetail;

import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.widget.ReadStartCallback;

final class StartReadListener implements ReadStartCallback {
  private final BookDetailActivity activity;

  private final BookDetailEntity entity;

  StartReadListener(BookDetailActivity activity, BookDetailEntity entity) {
    this.activity = activity;
    this.entity = entity;
  }

  @Override
  public final void startRead() {
    activity.prsesnter.startRead(true, entity, activity.bookCoverView);
  }
}
