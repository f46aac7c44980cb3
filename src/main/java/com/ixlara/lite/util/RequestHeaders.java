/*
 * Builds the common header map attached to API requests, filled with app version, device
 * identifiers, screen size, channel, OS and current time, plus the user's phone from the cookie
 * store when one is present. getMapCommonHeaders merges these headers into a caller's map, or
 * creates a new map when given null.
 */
package com.ixlara.lite.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.utils.ChannelUtils;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.lite.IMReadApplication;

import java.util.HashMap;
import java.util.Map;

public final class RequestHeaders {

    public final HashMap<String, String> getHeader() {
        Context appContext = BaseApplication.getInstance().getContext();
        // A new map is built on every call, so each containsKey guard finds its key absent, and
        // values such as Curtime are read fresh each time.
        HashMap<String, String> headers = new HashMap<String, String>();
        if (!headers.containsKey("Source-User-id")) {
            // Source-User-id is left out entirely when no cookie phone is stored, unlike
            // Info-Userid below, which is always sent and falls back to an empty string.
            if (!TextUtils.isEmpty(CookieHelper.getCookiePhone())) {
                headers.put("Source-User-id", CookieHelper.getCookiePhone());
            }
        }
        if (!headers.containsKey("User-Agent")) {
            // User-Agent and Info-Vcode carry the numeric version code, while Info-Version carries
            // the version name.
            headers.put("User-Agent", "BookLite/" + DeviceUtils.getAppVersionCode(appContext));
        }
        if (!headers.containsKey("Referer")) {
            headers.put("Referer", "api.books.example");
        }
        if (!headers.containsKey("Info-Imsi")) {
            headers.put("Info-Imsi", DeviceUtils.getIMSI(appContext));
        }
        if (!headers.containsKey("Info-Imei")) {
            headers.put("Info-Imei", DeviceUtils.getIMEI(appContext));
        }
        if (!headers.containsKey("Info-Version")) {
            headers.put("Info-Version", DeviceUtils.getAppVersionName(appContext));
        }
        if (!headers.containsKey("Info-Model")) {
            headers.put("Info-Model", DeviceUtils.getDeviceModel());
        }
        if (!headers.containsKey("Info-Channel")) {
            headers.put("Info-Channel", ChannelUtils.getChannel(appContext));
        }
        if (!headers.containsKey("Info-Os")) {
            headers.put("Info-Os", DeviceUtils.getOsVersion());
        }
        if (!headers.containsKey("Info-Platform")) {
            headers.put("Info-Platform", "android");
        }
        if (!headers.containsKey("Info-Vcode")) {
            headers.put("Info-Vcode", DeviceUtils.getAppVersionCode(appContext));
        }
        if (!headers.containsKey("Info-Userid")) {
            if (TextUtils.isEmpty(CookieHelper.getCookiePhone())) {
                headers.put("Info-Userid", "");
            } else {
                headers.put("Info-Userid", CookieHelper.getCookiePhone());
            }
        }
        if (!headers.containsKey("Info-Uuid")) {
            headers.put("Info-Uuid", DeviceUtils.getDeviceToken(appContext));
        }
        if (!headers.containsKey("WidthHeight")) {
            headers.put("WidthHeight", DeviceUtils.getScreenWidthHeight(appContext));
        }
        if (!headers.containsKey("info-clientid")) {
            headers.put("info-clientid", IMReadApplication.thumbQuality);
        }
        if (!headers.containsKey("info-appid")) {
            headers.put("info-appid", IMReadApplication.imageQuality);
        }
        if (!headers.containsKey("info-brand")) {
            headers.put("info-brand", Build.BRAND);
        }
        if (!headers.containsKey("Curtime")) {
            // Curtime is captured when the map is built, so a map reused across requests keeps
            // that same time.
            headers.put("Curtime", DeviceUtils.getCurrentTime());
        }
        return headers;
    }

    public final Map<String, String> getMapCommonHeaders(Map<String, String> stringstringMap) {
        if (stringstringMap == null) {
            stringstringMap = new HashMap<String, String>();
        }
        // putAll changes and returns the caller's own map; on a key clash the generated header
        // replaces the caller's value, so a caller-supplied User-Agent, for example, is
        // overwritten.
        stringstringMap.putAll(this.getHeader());
        return stringstringMap;
    }
}
