/*
 * Handles the lock-time button of ReadBottomSetDialog: it calls the listener's
 * onShowLockDialogClick, if a listener is set, and then closes the bottom sheet.
 */
package com.ixlara.lite.widget.dialog;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class ShowLockDialogClickListener
  extends OnRetryListener
{
  final ReadBottomSetDialog owner;

  ShowLockDialogClickListener(ReadBottomSetDialog paramReadBottomSetDialog)
  {
    this.owner = paramReadBottomSetDialog;
  }

  @Override
  public final void onClickEffective(View paramView)
  {
    if (this.owner.listener != null)
      this.owner.listener.onShowLockDialogClick();
    // The sheet is dismissed even when there is no listener, so this click always closes it.
    this.owner.dialog.dismiss();
  }
}
