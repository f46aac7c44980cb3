/*
 * Receives the version check response. Each error outcome only logs and dismisses the loading
 * dialog. On success it parses a CheckVsrionEntity and, when the code is 200 and upgrade info is
 * present, shows a dialog marked not cancelable, whose buttons go to UpdateConfirmListener and
 * UpdateCancelListener. Otherwise a latest-version toast appears, but only for checks started with
 * a loading host.
 */
package com.ixlara.lite.util;

import android.content.Context;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.CheckVsrionEntity;
import com.ixlara.lite.widget.dialog.CustomDialog;

import org.json.JSONObject;

final class UpdateResponseCallback implements JsonResultListener {
    final UpdateChecker updateChecker;
    final Context context;

    UpdateResponseCallback(UpdateChecker updateChecker, Context context) {
        this.updateChecker = updateChecker;
        this.context = context;
    }

    @Override
    public final void onErrorMsg(int what, ErrorVo obj) {
        Logger.i("dev object=onErrorMsg");
        // A null loadingHost means a silent check with no dialog to dismiss; the same test recurs
        // in every outcome.
        if (UpdateChecker.loadingHost != null) {
            UpdateChecker.loadingHost.dismissLodingDialog();
        }
    }

    @Override
    public final void onJsonError(int what, Object obj) {
        Logger.i("dev object=onJsonError");
        if (UpdateChecker.loadingHost != null) {
            UpdateChecker.loadingHost.dismissLodingDialog();
        }

    }

    @Override
    public final void onNetError(int what, String obj) {
        Logger.i("dev object=onNetError" + "—what" + what + "=error" + obj);
        if (UpdateChecker.loadingHost != null) {
            UpdateChecker.loadingHost.dismissLodingDialog();
        }

    }

    @Override
    public final void onSuccess(int what, JSONObject obj) {
        Logger.i("dev object=检查更新" + obj.toString());
        if (UpdateChecker.loadingHost != null) {
            UpdateChecker.loadingHost.dismissLodingDialog();
        }
        CheckVsrionEntity parentList = JsonParser.getInstance().paserObjcet(obj, CheckVsrionEntity.class);
        if (parentList.getCode() == 200 && parentList.getUpgrade_info() != null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(updateChecker.context);
            builder.setTitle("发现新版本");
            builder.setMessage(parentList.getUpgrade_info().getApp_upgrade_content());
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new UpdateConfirmListener(this, parentList));
            builder.setNegativeButton("取消", new UpdateCancelListener(this, parentList));
            // Milliseconds since the last cancel; with no stored time, the default 0 makes this
            // the whole current epoch time, well past a day.
            long oldTime = System.currentTimeMillis() - PreferenceUtils.getLong("UPDATA_TIME", 0);
            // Defaults to true, so without an earlier cancel the daily-repeat rule applies.
            boolean isForced = PreferenceUtils.getBoolean("UPDATA_FLAG", true);

            // Suppression applies only to silent checks; a check with a loading host goes straight
            // on to show the dialog.
            if (UpdateChecker.loadingHost == null) {
                String currentVersionName = DeviceUtils.getAppVersionName(context);
                String oldVersionName = PreferenceUtils.getString("APP_VERSION_NAME_UPDATA_VERSION", "");
                // already answered for this version and not yet due again
                if (!(oldTime > 24 * 60 * 60 * 1000 && isForced) && oldVersionName.equals(currentVersionName)) {
                    return;
                }
            }
            CustomDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            if (UpdateChecker.loadingHost != null) {
                DialogUtils.showToast(R.string.latest_version);
            }
        }
    }
}
