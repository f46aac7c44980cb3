/*
 * Handles the upgrade dialog's confirm button: it records the answered version name, closes the
 * dialog and opens PermissonEmptyActivity with action 2, the download URL and an APK file name.
 */
package com.ixlara.lite.util;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixlara.corelibrary.base.PermissonEmptyActivity;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.bean.CheckVsrionEntity;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateResponseCallback responseCallback;
    final CheckVsrionEntity upgradeEntity;

    UpdateConfirmListener(UpdateResponseCallback responseCallback, CheckVsrionEntity upgradeEntity) {
        this.responseCallback = responseCallback;
        this.upgradeEntity = upgradeEntity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String currentVersionName = DeviceUtils.getAppVersionName(responseCallback.context);

        // Only the version name is stored here, not UPDATA_TIME or UPDATA_FLAG, so later silent
        // checks use whatever those held before.
        PreferenceUtils.put("APP_VERSION_NAME_UPDATA_VERSION", currentVersionName);

        dialog.dismiss();

        Intent intent = new Intent(responseCallback.updateChecker.context, PermissonEmptyActivity.class);
        intent.putExtra(PermissonEmptyActivity.EXTRA_ACTION, 2);
        intent.putExtra("intent_url", upgradeEntity.getUpgrade_info().getUrl());
        // The file name joins a fixed prefix with the current version code and ".apk".
        intent.putExtra("fileName", "2131361862" + DeviceUtils.getAppVersionCode(responseCallback.context) + ".apk");
        responseCallback.updateChecker.context.startActivity(intent);
    }
}
