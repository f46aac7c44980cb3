/*
 * Handles the reply from the access-token request that WXEntryActivity starts. On success it
 * stores openid in the activity and, if an access token came back, calls fetchUserInfo to start
 * the user-info request. JSON and network failures show a toast and finish the activity, while
 * onErrorMsg only logs. An empty token shows a toast but leaves the activity open.
 */
package com.ixlara.lite.wxapi;

import android.text.TextUtils;
import android.widget.Toast;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONException;
import org.json.JSONObject;

final class WxAccessTokenCallback implements JsonResultListener {

    final WXEntryActivity activity;

    WxAccessTokenCallback(WXEntryActivity wxActivity) {

        this.activity = wxActivity;
    }

    @Override
    public final void onErrorMsg(int requestCode, ErrorVo errorVo) {
        Logger.i(errorVo.toString());
    }

    @Override
    public final void onJsonError(int requestCode, Object errorVo) {
        Logger.i(String.valueOf(errorVo));
        Toast.makeText(activity, "获取信息失败", Toast.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public final void onNetError(int requestCode, String errorVo) {
        Logger.i(String.valueOf(errorVo));
        Toast.makeText(activity, "获取信息失败", Toast.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public final void onSuccess(int requestCode, JSONObject response) {
        Logger.i(response.toString());
        try {
            // Builds a new JSONObject from the response text; when a key is missing, optString
            // gives "".
            JSONObject json = new JSONObject(String.valueOf(response));
            String accessToken = json.optString("access_token", "");
            // Stored before fetchUserInfo, because that method builds its URL from this field.
            activity.openid = json.optString("openid", "");
            if (!TextUtils.isEmpty(accessToken)) {
                activity.fetchUserInfo(accessToken);
            } else {
                Toast.makeText(activity, "获取信息失败", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
