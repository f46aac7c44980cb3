/*
 * Shows a page named by intent extras in a CommonWebView under a toolbar, next to a comments
 * widget. initView reads the title, URL and login flag, configures the settings and user agent,
 * and adds a device token when login is required. It then loads the URL with the API headers and
 * hands client callbacks to ActivityWebViewClient. onResume reloads the page once per instance
 * after the current user has a token, and broadcast events 5 and 6 refresh the comments.
 */
package com.ixlara.lite.base;

import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import butterknife.Bind;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.widget.swipebacklayout.SwipeBackConstants;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.widget.CommentsWidget;
import com.ixlara.lite.widget.web.CommonWebView;
import com.ixlara.lite.widget.web.WebCommentListener;

public class WebViewActivity extends IMreadActivity implements WebCommentListener {

    /**
     * Static, so every instance shares it; each initView overwrites it from the extra, and
     * onResume reads the latest value.
     */
    private static boolean loginRequired = false;
    String title;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.webview)
    CommonWebView mWebView;

    @Bind(R.id.comments)
    CommentsWidget comments;

    private String url;

    /**
     * Keeps the token-triggered reload in onResume to at most once per activity instance.
     */
    private boolean tokenAppended = false;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected int setMenuResId() {
        return 0;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("intent_title");
        // A missing title extra falls back to the app name.
        getSupportActionBar().setTitle(title == null ? getResources().getString(R.string.app_name) : title);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.requestFocus();
        //get user agent
        String ua = mWebView.getSettings().getUserAgentString();
        //add app flag
        mWebView.getSettings().setUserAgentString(ua + "; IMREAD_ANDROID/" + DeviceUtils.getAppVersionCode(this));
        showLoading("");
        WebSettings settings = mWebView.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        // Page loads bypass the HTTP cache, while DOM storage, database and app cache stay
        // enabled.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSupportMultipleWindows(true);
        // Mixed-content mode exists only from API 21, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The cookie sync manager must be created before getInstance can be called.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        loginRequired = getIntent().getBooleanExtra("intent_intent_login", false);
        url = getIntent().getStringExtra("intent_url");
        Logger.i("sun-url" + getIntent().getStringExtra("intent_url")
             + "====isLogin=" + loginRequired);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new ActivityWebViewClient(this));

        // Login pages get the device token as a query parameter: "/page" becomes
        // "/page?devicetoken=T" and "/page?id=1" becomes "/page?id=1&devicetoken=T".
        if (loginRequired) {
            if (url.contains("?")) {
                url += "&devicetoken=" + DeviceUtils.getDeviceToken(this);
            } else {
                url += "?devicetoken=" + DeviceUtils.getDeviceToken(this);
            }
        }
        // Registers this activity as the WebCommentListener, so the view can call showComment.
        mWebView.setJsToNativie(this);
        mWebView.loadUrl(url, ApiUrls.getMapHeaders(null));
    }

    @Override
    protected View getLoadingTargetView() {
        return mWebView;
    }


    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected int setToolBarDayIcon() {
        // The intent_back extra defaults to true and selects a back arrow, while false selects a
        // close icon; the night variant follows the same rule.
        return getIntent().getBooleanExtra("intent_back", true) ? R.drawable.icon_toolbar_back_light : R.drawable.icon_toolbar_close_light;
    }

    @Override
    protected int setToolBarNightIcon() {
        return getIntent().getBooleanExtra("intent_back", true) ? R.drawable.icon_toolbar_back_dark : R.drawable.icon_toolbar_close_dark;
    }

    /**
     * Destroys the web view before finishing, and the null check skips a field that was never
     * bound.
     */
    private void destroyAndFinish() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyAndFinish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        Logger.e("item:" + item.getTitle());
        switch (item.getItemId()) {
            case android.R.id.home:
                result = true;
                finishActivity();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void actionEventBroadCast(int eventType, String params) {
        super.actionEventBroadCast(eventType, params);
        // Every event reaches the base class first; only types 5 and 6 also refresh the comments.
        switch (eventType) {
            case 5:
            case 6:
                comments.refresh();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reload once with the device token after the user has a token
        if (!TextUtils.isEmpty(IMReadApplication.currentUser.getToken()) && !tokenAppended) {
            tokenAppended = true;
            if (loginRequired) {
                // The contains check avoids adding a second devicetoken parameter after initView
                // has already appended one. Non-login pages reload with the URL unchanged.
                if (!url.contains("devicetoken")) {
                    if (url.contains("?")) {
                        url += "&devicetoken=" + DeviceUtils.getDeviceToken(this);
                    } else {
                        url += "?devicetoken=" + DeviceUtils.getDeviceToken(this);
                    }
                }
            }
            mWebView.loadUrl(url, ApiUrls.getMapHeaders(null));
        }
        Logger.i("sun-load-url-" + url);
    }

    @Override
    public void showComment(String comment) {
        // Posts the comment display to the UI thread through CommentsShowRunnable, so the widget
        // is only touched there.
        runOnUiThread(new CommentsShowRunnable(this, comment));
    }

    @Override
    public int swipeBackType() {
        return SwipeBackConstants.SWIP_TOP;
    }

}
