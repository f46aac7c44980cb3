/*
 * Handles the detail button of ReadBottomSetDialog by passing the dialog's shareVisibilityType to
 * its listener, if one is set, and then closing the dialog.
 */
package com.ixlara.lite.widget.dialog;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class BookDetailClickListener
  extends OnRetryListener
{
  final ReadBottomSetDialog owner;

  BookDetailClickListener(ReadBottomSetDialog paramReadBottomSetDialog)
  {
    this.owner = paramReadBottomSetDialog;
  }

  @Override
  public final void onClickEffective(View paramView)
  {
    // The listener is read at click time, so it may be set before or after show(), and the dialog
    // closes even without one.
    if (this.owner.listener != null)
      this.owner.listener.onBookDetailClick(this.owner.shareVisibilityType);
    this.owner.dialog.dismiss();
  }
}
