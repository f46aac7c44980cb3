/*
 * Base activity that reports storage, phone-state and system-write permission status to
 * subclasses. When the subclass's checkPermission() returns true, onCreate reports the current
 * grants without requesting anything. Results of later permission requests come back through
 * onRequestPermissionsResult, routed by request code.
 */
package com.ixlara.lite.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

public abstract class BasePermissionActivity extends BaseActivity
        implements BookContentView {

    public static final String PERMISSION_SD_CARD = "PERMISSION_SD_CARD";
    public static final String PERMISSION_PHONE_STATE = "PERMISSION_PHONE_STATE";
    public static final String PERMISSION_SYSTEM_SETTING = "PERMISSION_SYSTEM_SETTING";
    public static final int RESULTS_PERMISSION_PHONE_STATE = 0x01;
    public static final int RESULTS_PERMISSION_SD_CARD = 0x02;

    /**
     * Gate for the checks done in onCreate; returning false skips all three status reports.
     */
    protected abstract boolean checkPermission();
    protected abstract void onPermissionGranted(boolean isGranted);

    protected abstract void onSystemSettingCheck(boolean canWrite);

    protected abstract void onPermissionSDCardGranted(boolean isGranted);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkPermission()) {
            // Storage and phone-state grants are reported before the write-settings status.
            checkPermissions();
            systemSettingCheck();
        }
    }

    private void checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            onPermissionSDCardGranted(false);
        } else {
            onPermissionSDCardGranted(true);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(false);
        } else {
            onPermissionGranted(true);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void systemSettingCheck() {
        // Below Marshmallow there is no runtime write-settings permission, so the result stays
        // true.
        boolean canWrite = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canWrite = Settings.System.canWrite(this);
        }
        onSystemSettingCheck(canWrite);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // True only if every entry is granted: [GRANTED, DENIED] gives false, and an empty array
        // leaves it true.
        boolean canWrite = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                canWrite = false;
                break;
            }
        }
        // Only code 0x01 goes to the phone-state callback; every other request code, not just
        // 0x02, is reported as a storage result.
        if (requestCode == RESULTS_PERMISSION_PHONE_STATE) {
            onPermissionGranted(canWrite);
        } else {
            onPermissionSDCardGranted(canWrite);
        }
    }
}
