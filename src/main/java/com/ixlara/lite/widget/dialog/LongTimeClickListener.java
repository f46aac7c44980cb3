/*
 * Handles one option in LockScreenTimeDialog: it marks only the long-time box as selected and
 * records type 0 for the confirm button to apply.
 */
package com.ixlara.lite.widget.dialog;

import android.view.View;

final class LongTimeClickListener
  implements View.OnClickListener
{
  final LockScreenTimeDialog owner;

  LongTimeClickListener(LockScreenTimeDialog paramLockScreenTimeDialog)
  {
    this.owner = paramLockScreenTimeDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.systemCheckBox.setSelected(false);
    this.owner.fiveMinuteCheckBox.setSelected(false);
    this.owner.tenMinuteCheckBox.setSelected(false);
    this.owner.longTimeCheckBox.setSelected(true);
    // Type 0 is distinct from the -1 that the system option records.
    this.owner.screenKeepType = 0;
  }
}
