/*
 * Timer task that asks the input method manager to show the soft keyboard for the search field of
 * its activity. It runs on the Timer's thread, not the UI thread.
 */
package com.ixlara.lite.other.sdcard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowKeyboardTask
  extends TimerTask
{
  final SDCardSearchActivity activity;

  ShowKeyboardTask(SDCardSearchActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(activity.searchView, 0);
  }
}
