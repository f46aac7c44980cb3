package com.ixlara.lite.main.presenter.impl;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.R;
import com.ixlara.lite.widget.dialog.CustomDialog;

import org.json.JSONObject;

/**
 * 活动奖励：有奖励时弹出提示，关闭后刷新侧滑菜单的用户信息
 */
final class SpringAdsCallback implements JsonResultListener {

    final MainPresenterImpl presenter;
    final Activity activity;

    SpringAdsCallback(MainPresenterImpl presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onNetError(int requestId, String message) {
    }

    @Override
    public void onJsonError(int requestId, Object error) {
    }

    @Override
    public void onErrorMsg(int requestId, ErrorVo errorVo) {
    }

    @Override
    public void onSuccess(int requestId, JSONObject data) {
        JSONObject prize = data.optJSONObject("content");
        if (prize == null || activity.isFinishing()) {
            return;
        }
        presenter.view.showAdsSpringDialog();
        CustomDialog dialog = new CustomDialog.Builder(activity).setTitle(prize.optString("name"))
                .setMessage(prize.optString("brief")).setNegativeButton(activity.getString(R.string.sure), null).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                presenter.view.dismissAdsSpringDialog();
            }
        });
        dialog.show();
    }
}
