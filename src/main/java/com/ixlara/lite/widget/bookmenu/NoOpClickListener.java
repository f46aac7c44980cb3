/*
 * Gives BookMenuWidget an OnRetryListener whose click callback is empty.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class NoOpClickListener extends OnRetryListener {
    final BookMenuWidget widget;

    NoOpClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClickEffective(View v) {
    }
}
