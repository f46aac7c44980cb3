/*
 * Reports a click on the comment button to the widget's menu listener, doing nothing if none is
 * registered.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

final class CommentClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    CommentClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        if (this.widget.menuItemListener != null) {
            this.widget.menuItemListener.onBtnCommentClick(v);
        }
    }
}
