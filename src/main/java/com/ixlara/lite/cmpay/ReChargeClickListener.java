/*
 * Debounced click handler that calls the recharge activity's no-argument onClick and drops the
 * clicked view; the binder field is stored but not read.
 */
package com.ixlara.lite.cmpay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ReChargeClickListener extends DebouncingOnClickListener {
  final CMPayReChargeActivity$$ViewBinder binder;
  final CMPayReChargeActivity activity;

  ReChargeClickListener(CMPayReChargeActivity$$ViewBinder binder, CMPayReChargeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onClick();
  }
}
