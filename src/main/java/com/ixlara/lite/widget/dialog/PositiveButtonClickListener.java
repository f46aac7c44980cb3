/*
 * Handles the confirm button built by CustomDialog.Builder by passing the click to the builder's
 * positive listener, if one is set.
 */
package com.ixlara.lite.widget.dialog;

import android.view.View;

final class PositiveButtonClickListener
  implements View.OnClickListener
{
  final CustomDialog.Builder builder;
  final CustomDialog dialog;

  PositiveButtonClickListener(CustomDialog.Builder builder, CustomDialog paramCustomDialog)
  {
    this.builder = builder;
    this.dialog = paramCustomDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The value -1 equals DialogInterface.BUTTON_POSITIVE, and unlike the negative handler this
    // one leaves the dialog open.
    if (this.builder.positiveButtonClickListener != null)
      this.builder.positiveButtonClickListener.onClick(this.dialog, -1);
  }
}
