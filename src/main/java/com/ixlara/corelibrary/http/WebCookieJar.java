/*
 * Bridges OkHttp cookies with the WebView CookieManager, so HTTP requests and web pages share one
 * cookie store. Requests read the cookies held for their host. Responses write their cookies back
 * and then persist the store.
 */
package com.ixlara.corelibrary.http;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import okhttp3.HttpUrl;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * description：CookieJar
 */

public final class WebCookieJar implements okhttp3.CookieJar {
    /**
     * Rebuilds OkHttp cookies from the "name=value; name=value" string that CookieManager returns
     * for url. Only name and value survive, and the domain is set to the url argument itself,
     * which loadForRequest supplies as url.host().
     */
    public static List<okhttp3.Cookie> getCookies(String url) {
        List<okhttp3.Cookie> cookies = new ArrayList<>();
        String cookieStr = CookieManager.getInstance().getCookie(url);
        if (!TextUtils.isEmpty(cookieStr)) {
            String[] spilt = cookieStr.split(";");
            for (String cookie : spilt) {
                if (!TextUtils.isEmpty(cookie)) {
                    // Splitting at the first '=' only keeps values that contain '=': "t=a=b" gives
                    // name t and value a=b.
                    String[] cookieKeyValue = cookie.split("=", 2);
                    String key = cookieKeyValue[0].trim();
                    String value = cookieKeyValue[1].trim();
                    if (!TextUtils.isEmpty(key)) {
                        okhttp3.Cookie.Builder builder = new okhttp3.Cookie.Builder();
                        okhttp3.Cookie okCookie = builder.domain(url).name(key).value(value).build();
                        cookies.add(okCookie);
                    }
                }
            }
        }
        return cookies;
    }

    @Override
    public final List<okhttp3.Cookie> loadForRequest(HttpUrl url) {
        return getCookies(url.host());
    }

    @Override
    public final void saveFromResponse(HttpUrl url, List<okhttp3.Cookie> cookies) {
        if (cookies != null && cookies.size() > 0) {
            for (okhttp3.Cookie item : cookies) {
                Logger.i("CookiesManager saveFromResponse :" + item.toString());
                // Any cookie whose name contains this text is replaced by a fixed preset cookie
                // string instead of the received value.
                if (item.name().contains("cookies_user_wap_version")) {
                    CookieManager instance = CookieManager.getInstance();
                    String cookieString = "cookies_user_wap_version=9; Expires=Tue, 22-Dec-2014 07:55:58 GMT; Path=/";
                    instance.setCookie(item.domain(), cookieString);
                } else {
                    // Only trimmed name and value are stored; the received cookie's path and
                    // expiry are not passed on.
                    CookieManager.getInstance().setCookie(item.domain().trim(), item.name().trim() + "=" + item.value().trim());
                }
            }
            // API 21 and newer persist through CookieManager.flush. Older versions go through
            // CookieSyncManager, which is created from the application context when getInstance
            // returns null.
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().flush();
            } else {
                if (CookieSyncManager.getInstance() == null) {
                    CookieSyncManager.createInstance(BaseApplication.getInstance().getContext());
                }
                CookieSyncManager.getInstance().sync();
            }
        }
    }
}
