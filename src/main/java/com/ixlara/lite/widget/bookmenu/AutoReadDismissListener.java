/*
 * Relays a dismissal of the auto-reader dialog to that dialog's own AutoReadListener, so that
 * listener must be set before the dialog can close.
 */
package com.ixlara.lite.widget.bookmenu;

import android.content.DialogInterface;

final class AutoReadDismissListener implements DialogInterface.OnDismissListener {
    final AutoReaderDialog autoReadPopup;

    AutoReadDismissListener(AutoReaderDialog autoReadPopup) {
        this.autoReadPopup = autoReadPopup;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.autoReadPopup.listener.onDismiss();
    }
}
