/*
 * Asks the unwrap activity's presenter to start pay binding for the activity's phone number, read
 * at run time.
 */
package com.ixlara.lite.cmpay;

final class InitBindPayRunnable implements Runnable {
  final CMTelUnwrapActivty activity;

  InitBindPayRunnable(CMTelUnwrapActivty activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    activity.presenter.initBindPay(activity.phoneNumber);
  }
}
