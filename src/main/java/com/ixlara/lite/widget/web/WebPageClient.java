/*
 * WebViewClient that turns JavaScript on again at each page start and finish and logs page events.
 * On single sign-on URLs containing "/sso/oauth2", it appends the token saved under the preference
 * key "CMTOKENID". Other navigation is left to the default WebView behaviour.
 */
package com.ixlara.lite.widget.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.PreferenceUtils;

public final class WebPageClient extends WebViewClient {

    private Activity activity;

    public WebPageClient(Activity ativity) {
        this.activity = ativity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        // The default returns false, so the WebView loads every URL itself.
        return super.shouldOverrideUrlLoading(view, url);

    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // JavaScript is switched on at each callback, so a page loaded through this client runs
        // with it enabled.
        view.getSettings().setJavaScriptEnabled(true);
        Logger.i("MyViewClient", "onPageFinished url = " + url);
        Logger.i("MyViewClient", "onPageFinished getTitle()  " + view.getTitle());
        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        view.getSettings().setJavaScriptEnabled(true);
        Logger.i("MyViewClient", "onPageStarted url = " + url);
        if (url.contains("/sso/oauth2")) {
            //单点登录页面，附带保存的tokenid
            String tokenid = PreferenceUtils.getString("CMTOKENID", "");
            // An empty saved token leaves the URL alone. The "tokenid=" check stops the rewritten
            // URL from being rewritten again when its own onPageStarted fires.
            if (!TextUtils.isEmpty(tokenid) && !url.contains("tokenid=")) {
                view.stopLoading();
                // Appends with "&", so it expects the URL to have a query already:
                // ".../sso/oauth2?a=1" with token "t" becomes ".../sso/oauth2?a=1&tokenid=t".
                view.loadUrl(url + "&tokenid=" + tokenid);
                // Returns before super because this load was stopped and replaced.
                return;
            }
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        Logger.i("MyViewClient", "onReceivedError " + description);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

}
