/*
 * Click listener that the view binder attaches to the author view; each click that passes the
 * debounce calls gotoAuthor on the activity it was built with.
 */
package com.ixlara.lite.other.bookdetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AuthorClickListener extends DebouncingOnClickListener {
  private final BookDetailActivity$$ViewBinder binder;

  private final BookDetailActivity activity;

  AuthorClickListener(BookDetailActivity$$ViewBinder binder, BookDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.gotoAuthor();
  }
}
