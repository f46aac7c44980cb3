/*
 * Handles one option in LockScreenTimeDialog: it marks only the ten-minute box as selected and
 * records type 10 for the confirm button to apply.
 */
package com.ixlara.lite.widget.dialog;

import android.view.View;

final class TenMinuteClickListener
  implements View.OnClickListener
{
  final LockScreenTimeDialog owner;

  TenMinuteClickListener(LockScreenTimeDialog paramLockScreenTimeDialog)
  {
    this.owner = paramLockScreenTimeDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.systemCheckBox.setSelected(false);
    this.owner.fiveMinuteCheckBox.setSelected(false);
    this.owner.tenMinuteCheckBox.setSelected(true);
    this.owner.longTimeCheckBox.setSelected(false);
    // Nothing is applied here, because the confirm handler later passes this value to
    // initLockScreenTime.
    this.owner.screenKeepType = 10;
  }
}
