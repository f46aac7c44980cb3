/*
 * Handles one option in LockScreenTimeDialog: it marks only the five-minute box as selected and
 * records type 5 for the confirm button to apply.
 */
package com.ixlara.lite.widget.dialog;

import android.view.View;

final class FiveMinuteClickListener
  implements View.OnClickListener
{
  final LockScreenTimeDialog owner;

  FiveMinuteClickListener(LockScreenTimeDialog paramLockScreenTimeDialog)
  {
    this.owner = paramLockScreenTimeDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    // All four boxes are set on each click, so exactly one stays selected, as in a radio group.
    this.owner.systemCheckBox.setSelected(false);
    this.owner.fiveMinuteCheckBox.setSelected(true);
    this.owner.tenMinuteCheckBox.setSelected(false);
    this.owner.longTimeCheckBox.setSelected(false);
    this.owner.screenKeepType = 5;
  }
}
