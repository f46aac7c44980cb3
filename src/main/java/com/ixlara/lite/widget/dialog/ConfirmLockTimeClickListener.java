/*
 * Handles the confirm button of LockScreenTimeDialog by applying the type picked through the
 * option handlers and then closing the dialog.
 */
package com.ixlara.lite.widget.dialog;

import android.content.DialogInterface;

final class ConfirmLockTimeClickListener
  implements DialogInterface.OnClickListener
{
  final LockScreenTimeDialog owner;

  ConfirmLockTimeClickListener(LockScreenTimeDialog paramLockScreenTimeDialog)
  {
    this.owner = paramLockScreenTimeDialog;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // screenKeepType holds the value from whichever of the System, Five, Ten or LongTime handlers
    // ran last.
    this.owner.initLockScreenTime(this.owner.screenKeepType, true);
    paramDialogInterface.dismiss();
  }
}
