/*
 * When the listen menu's dialog closes, sends the ACTION_DISMISS control string to the menu's
 * controller.
 */
package com.ixlara.lite.widget.bookmenu;

import android.content.DialogInterface;

final class ListenMenuDismissListener implements DialogInterface.OnDismissListener {
    final ListenBookMenu menu;

    ListenMenuDismissListener(ListenBookMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.menu.controller.onControl("ACTION_DISMISS");
    }
}
