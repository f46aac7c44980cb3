/*
 * Forwards the color picker dialog's dismissal to the menu's listener, which must be non-null when
 * the dialog closes.
 */
package com.ixlara.lite.widget.bookmenu;

import android.content.DialogInterface;

final class ColorPickerDismissListener implements DialogInterface.OnDismissListener {
    final ColorPickerMenu menu;

    ColorPickerDismissListener(ColorPickerMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.menu.listener.onDismiss();
    }
}
