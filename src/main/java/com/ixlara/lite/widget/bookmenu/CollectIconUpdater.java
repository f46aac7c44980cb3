/*
 * Runnable that redraws the top bookmark icon from the widget's isMarked flag, choosing the
 * selected or unselected vector drawable and inflating it with the widget's menu theme so its
 * colors follow that theme.
 */
package com.ixlara.lite.widget.bookmenu;

import android.support.graphics.drawable.VectorDrawableCompat;

import com.ixlara.lite.R;

final class CollectIconUpdater implements Runnable {
    final BookMenuWidget widget;

    CollectIconUpdater(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void run() {
        // Does nothing while the icon view is null.
        if (this.widget.topBookmarkIcon != null) {
            VectorDrawableCompat drawable;
            if (this.widget.isMarked) {
                drawable = VectorDrawableCompat.create(this.widget.getContext().getResources(), R.drawable.icon_book_menu_coll_selected, this.widget.menuTheme);
                this.widget.topBookmarkIcon.setImageDrawable(drawable);
                return;
            }
            drawable = VectorDrawableCompat.create(this.widget.getContext().getResources(), R.drawable.icon_book_menu_coll_unselected, this.widget.menuTheme);
            this.widget.topBookmarkIcon.setImageDrawable(drawable);
        }
    }
}
