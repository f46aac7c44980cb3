/*
 * Dialog click handler that dismisses the dialog and then exits the whole application through
 * IMReadApplication. The value of which is not checked, so every button exits.
 */
package com.ixlara.lite.base;

import android.content.DialogInterface;

import com.ixlara.lite.IMReadApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {

    final IMreadActivity activity;


    ExitDialogListener(IMreadActivity context) {
        activity = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        IMReadApplication.getInstance().exit();
    }
}
