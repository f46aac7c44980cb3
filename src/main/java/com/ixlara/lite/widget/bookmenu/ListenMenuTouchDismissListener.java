/*
 * Dismisses the listen menu's dialog on any touch while it is showing, and returns true in every
 * case so the touch is consumed.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.MotionEvent;
import android.view.View;

final class ListenMenuTouchDismissListener implements View.OnTouchListener {
    final ListenBookMenu menu;

    ListenMenuTouchDismissListener(ListenBookMenu menu) {
        this.menu = menu;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.menu.dialog.isShowing()) {
            this.menu.dialog.dismiss();
        }
        return true;
    }
}
