/*
 * Debounced click handler that passes the clicked view unchanged to the register activity's
 * onClick; the stored binder reference is not read here.
 */
package com.ixlara.lite.cmpay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RegisterClickListener2 extends DebouncingOnClickListener {
  final CMRegisterActivity$$ViewBinder binder;
  final CMRegisterActivity activity;

  RegisterClickListener2(CMRegisterActivity$$ViewBinder binder, CMRegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onClick(view);
  }
}
