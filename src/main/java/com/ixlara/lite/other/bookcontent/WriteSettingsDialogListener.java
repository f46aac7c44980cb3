/*
 * Dialog button handler that closes the dialog and opens the system page where the user can let
 * this app change system settings.
 */
package com.ixlara.lite.other.bookcontent;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

final class WriteSettingsDialogListener implements DialogInterface.OnClickListener {
    final BookContentActivity activity;

    WriteSettingsDialogListener(BookContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        // The result returns to the activity under request code 9999.
        activity.startActivityForResult(intent, 9999);
    }
}
