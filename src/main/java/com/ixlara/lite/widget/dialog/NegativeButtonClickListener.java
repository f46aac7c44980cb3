/*
 * Handles the cancel button built by CustomDialog.Builder: it notifies the builder's negative
 * listener, if there is one, and then always dismisses the dialog.
 */
package com.ixlara.lite.widget.dialog;

import android.view.View;

final class NegativeButtonClickListener
  implements View.OnClickListener
{
  final CustomDialog.Builder builder;
  final CustomDialog dialog;

  NegativeButtonClickListener(CustomDialog.Builder builder, CustomDialog paramCustomDialog)
  {
    this.builder = builder;
    this.dialog = paramCustomDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The value -2 equals DialogInterface.BUTTON_NEGATIVE, which is the "which" argument for the
    // negative button.
    if (this.builder.negativeButtonClickListener != null)
      this.builder.negativeButtonClickListener.onClick(this.dialog, -2);
    this.dialog.dismiss();
  }
}
