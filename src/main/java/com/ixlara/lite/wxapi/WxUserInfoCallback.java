/*
 * Handles the reply from the user-info request sent by WXEntryActivity.fetchUserInfo. On success
 * it builds a new WxUserInfo from headimgurl, openid and nickname, using "" for any missing key.
 * It then finishes the activity and hands the object to the static loginCallback. If no callback
 * is registered, the activity is left open. JSON and network errors finish the activity without
 * notifying the callback, and onErrorMsg only logs.
 */
package com.ixlara.lite.wxapi;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONException;
import org.json.JSONObject;

final class WxUserInfoCallback implements JsonResultListener {

    final WXEntryActivity activity;

    WxUserInfoCallback(WXEntryActivity wxActivity) {

        this.activity = wxActivity;
    }

    @Override
    public final void onErrorMsg(int requestCode, ErrorVo errorVo) {
        Logger.i(errorVo.toString());
    }

    @Override
    public final void onJsonError(int requestCode, Object errorVo) {
        activity.finish();
    }

    @Override
    public final void onNetError(int requestCode, String errorVo) {
        activity.finish();
    }

    @Override
    public final void onSuccess(int requestCode, JSONObject response) {
        Logger.i(response.toString());
        // A new object replaces any earlier userInfo, so the callback only sees data from this
        // reply.
        activity.userInfo = new WxUserInfo();
        try {
            JSONObject json = new JSONObject(String.valueOf(response));
            activity.userInfo.setHeadimgurl(json.optString("headimgurl", ""));
            activity.userInfo.setOpenid(json.optString("openid", ""));
            activity.userInfo.setNickname(json.optString("nickname", ""));

            if (WXEntryActivity.loginCallback != null) {
                // finish only schedules the activity to close, so activity.userInfo is still
                // readable when backData runs on the next line.
                activity.finish();
                WXEntryActivity.loginCallback.backData(activity.userInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
