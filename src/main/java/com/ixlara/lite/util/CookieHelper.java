package com.ixlara.lite.util;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.ixlara.corelibrary.utils.NumberUtils;

/**
 * 中国移动阅读（书源 1）网站 cookie 里登录的手机号
 */
public final class CookieHelper {

    public static String getCookiePhone() {
        String host = ConfigManager.getInstence().getProperty("1", ConfigManager.HOST_URL);
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        String cookies = CookieManager.getInstance().getCookie(host);
        return NumberUtils.regexGetStr(cookies, "=\\s*(1[3-9][0-9]{9})\\b", false);
    }
}
