/*
 * Dialog click handler that closes the dialog on any button press and does nothing else.
 */
package com.ixlara.lite.other.bookcontent;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final BookContentActivity activity;

    DismissDialogListener(BookContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so every button behaves the same.
        dialog.dismiss();
    }
}
