/*
 * Handles the upgrade dialog's cancel button by recording the answered version name, the time of
 * the answer and the server's force flag, which later silent checks read.
 */
package com.ixlara.lite.util;

import android.content.DialogInterface;

import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.bean.CheckVsrionEntity;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
    final UpdateResponseCallback responseCallback;
    final CheckVsrionEntity upgradeEntity;

    UpdateCancelListener(UpdateResponseCallback responseCallback, CheckVsrionEntity upgradeEntity) {
        this.responseCallback = responseCallback;
        this.upgradeEntity = upgradeEntity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String currentVersionName = DeviceUtils.getAppVersionName(responseCallback.context);
        PreferenceUtils.put("APP_VERSION_NAME_UPDATA_VERSION", currentVersionName);
        dialog.dismiss();
        PreferenceUtils.putLong("UPDATA_TIME", System.currentTimeMillis());
        // A force value of 1 stores true, which lets the prompt return once a day has passed;
        // otherwise it stays hidden until the app version changes.
        if (upgradeEntity.getUpgrade_info().getApp_force_upgrade() == 1) {
            PreferenceUtils.putBoolean("UPDATA_FLAG", true);
        } else {
            PreferenceUtils.putBoolean("UPDATA_FLAG", false);
        }
    }
}
