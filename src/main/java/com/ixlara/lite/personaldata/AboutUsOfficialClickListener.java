package com.ixlara.lite.personaldata;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutUsOfficialClickListener extends DebouncingOnClickListener {
    final AboutUsActivity$$ViewBinder binder;
    final AboutUsActivity activity;

    AboutUsOfficialClickListener(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.official();
    }
}
