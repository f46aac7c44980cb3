/*
 * Debounced click handler that calls the unwrap activity's no-argument onClick and drops the
 * clicked view; the binder field is stored but not read.
 */
package com.ixlara.lite.cmpay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TelUnwrapClickListener extends DebouncingOnClickListener {
  final CMTelUnwrapActivty$$ViewBinder binder;
  final CMTelUnwrapActivty activity;

  TelUnwrapClickListener(CMTelUnwrapActivty$$ViewBinder binder, CMTelUnwrapActivty activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onClick();
  }
}
