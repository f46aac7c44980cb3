package com.ixlara.lite.personaldata;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutUsUserClickListener extends DebouncingOnClickListener {
    final AboutUsActivity$$ViewBinder binder;
    final AboutUsActivity activity;

    AboutUsUserClickListener(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.user();
    }
}
