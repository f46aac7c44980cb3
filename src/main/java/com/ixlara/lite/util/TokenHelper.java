package com.ixlara.lite.util;

import android.app.Activity;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 把设备标识上传给服务端（推送用）
 */
public final class TokenHelper {

    public static void upToken(Activity activity) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("devicetoken", DeviceUtils.getDeviceToken(activity));
        HttpFactory.getInstance().post(null, ApiUrls.upToken(), 0, params, ApiUrls.getMapHeaders(null), null);
    }
}
