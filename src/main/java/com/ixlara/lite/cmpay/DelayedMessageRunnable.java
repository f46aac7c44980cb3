/*
 * Waits one second on the running thread, then posts message 0 to the login activity's handler.
 */
package com.ixlara.lite.cmpay;

final class DelayedMessageRunnable implements Runnable {
  final CMLoginActivity activity;

  DelayedMessageRunnable(CMLoginActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    try {
      // This sleep blocks the calling thread, and an interrupt skips the message entirely.
      Thread.sleep(1000);
      activity.handler.sendEmptyMessage(0);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
