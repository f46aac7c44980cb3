/*
 * Handles a click anywhere on the LocalBookDetailDialog content view. For members it closes the
 * dialog and opens the book through BookOpener, passing the delete callback along; for non-members
 * the click does nothing.
 */
package com.ixlara.lite.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.util.BookOpener;
import com.ixlara.lite.util.FileDeleteListener;

final class LocalBookDetailClickListener extends OnRetryListener
{
  final boolean isMember;
  final BookDetailEntity bookDetailEntity;
  final FileDeleteListener callback;
  final LocalBookDetailDialog owner;

  LocalBookDetailClickListener(LocalBookDetailDialog paramLocalBookDetailDialog, boolean paramBoolean, BookDetailEntity paramBookDetailEntity, FileDeleteListener paramFileDeleteListener)
  {
    this.owner = paramLocalBookDetailDialog;
    this.isMember = paramBoolean;
    this.bookDetailEntity = paramBookDetailEntity;
    this.callback = paramFileDeleteListener;
  }

  @Override
  public final void onClickEffective(View paramView)
  {
    if (this.isMember) {
      this.owner.dialog.dismiss();
      // owner.context must be an Activity, or this cast throws ClassCastException; the dialog is
      // dismissed before the book is opened.
      new BookOpener((Activity) this.owner.context, this.bookDetailEntity).start(null, null, 1, this.callback);
    }
  }
}
