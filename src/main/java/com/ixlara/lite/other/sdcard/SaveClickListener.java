/*
 * Click listener that saves an SDCardActivity's selection to the shelf, but only once that
 * activity's presenter exists.
 */
package com.ixlara.lite.other.sdcard;

import android.view.View;

final class SaveClickListener
  implements View.OnClickListener
{
  final SDCardActivity activity;

  SaveClickListener(SDCardActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (activity.presenter != null) {
      activity.saveToShelf();
    }
  }
}
