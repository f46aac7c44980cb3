/*
 * Closes the ad strip: sets the ad layout to GONE (8), tells the widget the ad was closed, then
 * refreshes the ad view.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

final class HideMenuClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    HideMenuClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        this.widget.adLayout.setVisibility(8);
        this.widget.onAdClosed();
        this.widget.refreshAdView();
    }
}
