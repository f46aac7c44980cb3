/*
 * Handles one option in LockScreenTimeDialog: it marks only the system box as selected and records
 * type -1 for the confirm button to apply.
 */
package com.ixlara.lite.widget.dialog;

import android.view.View;

final class SystemTimeClickListener
  implements View.OnClickListener
{
  final LockScreenTimeDialog owner;

  SystemTimeClickListener(LockScreenTimeDialog paramLockScreenTimeDialog)
  {
    this.owner = paramLockScreenTimeDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.systemCheckBox.setSelected(true);
    this.owner.fiveMinuteCheckBox.setSelected(false);
    this.owner.tenMinuteCheckBox.setSelected(false);
    this.owner.longTimeCheckBox.setSelected(false);
    // -1 is the only negative type, and the other options record 0, 5 and 10.
    this.owner.screenKeepType = -1;
  }
}
