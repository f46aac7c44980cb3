/*
 * Forwards a click on the menu's ad view to the widget's menu listener, passing the redirect URL
 * from the widget's current ad entity.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

final class AdClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    AdClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        if (this.widget.menuItemListener != null) {
            this.widget.menuItemListener.onAdClick(v, this.widget.adEntity.getRedirect_url());
        }
    }
}
