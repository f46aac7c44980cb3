/*
 * Dialog click handler that dismisses the dialog, opens the permission settings through the
 * activity's gotoPermissionSetting, and then exits the application. The value of which is not
 * checked, so every button does this.
 */
package com.ixlara.lite.base;

import android.content.DialogInterface;

import com.ixlara.lite.IMReadApplication;

final class PermissionDialogListener implements DialogInterface.OnClickListener {

    final IMreadActivity activity;


    PermissionDialogListener(IMreadActivity context) {
        activity = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.gotoPermissionSetting();
        IMReadApplication.getInstance().exit();
    }
}
