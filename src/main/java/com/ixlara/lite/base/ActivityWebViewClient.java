/*
 * Web view client that hides the activity's loading indicator whenever a page finishes. When a
 * page starts, it ends the activity with RESULT_OK if the URL contains either of two values read
 * from ConfigManager.
 */
package com.ixlara.lite.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlara.lite.util.ConfigManager;

final class ActivityWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    ActivityWebViewClient(WebViewActivity context) {
        activity = context;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.hideLoading();
        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // close with RESULT_OK once one of the configured urls is reached
        if (url.contains(ConfigManager.getInstence().getProperty("1", ConfigManager.DEFAULT_LOGIN_URL))
                || url.contains(ConfigManager.getInstence().getProperty("1", ConfigManager.DEFAULT_FINISH_URL))) {
            // The result is set before finishActivity so that the caller receives RESULT_OK.
            // Because the check uses contains(), a URL that only includes a configured value, for
            // example with a query string added, also matches.
            activity.setResult(Activity.RESULT_OK);
            activity.finishActivity();
        }
    }
}
