/*
 * Toggles the chapter bookmark from the menu's top icon. It flips the widget's isMarked flag,
 * switches the icon between the selected and unselected vector drawables using the widget's
 * menuTheme, and sends the new state with the chapter id to the item listener.
 */
package com.ixlara.lite.widget.bookmenu;

import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.View;

import com.ixlara.lite.R;

final class MarkClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    MarkClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        // The flag changes before the listener call, so onMarkClick receives the state after the
        // tap.
        widget.isMarked = !widget.isMarked;
        if (!widget.isMarked) {
            VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(widget.getContext().getResources(), R.drawable.icon_book_menu_coll_unselected,
                    widget.menuTheme);
            widget.topBookmarkIcon.setImageDrawable(vectorDrawableCompat);
        } else {
            VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(widget.getContext().getResources(), R.drawable.icon_book_menu_coll_selected,
                    widget.menuTheme);
            widget.topBookmarkIcon.setImageDrawable(vectorDrawableCompat);
        }
        if (widget.menuItemListener != null) {
            widget.menuItemListener.onMarkClick(view, widget.isMarked, widget.chapterId);

        }
    }
}
