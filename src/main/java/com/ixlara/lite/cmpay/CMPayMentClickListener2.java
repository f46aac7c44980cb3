/*
 * Debounced click handler that passes the clicked view unchanged to the payment activity's
 * onClick; the stored binder reference is not read here.
 */
package com.ixlara.lite.cmpay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CMPayMentClickListener2 extends DebouncingOnClickListener {
  final CMPayMentActivity$$ViewBinder binder;
  final CMPayMentActivity activity;

  CMPayMentClickListener2(CMPayMentActivity$$ViewBinder binder, CMPayMentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onClick(view);
  }
}
