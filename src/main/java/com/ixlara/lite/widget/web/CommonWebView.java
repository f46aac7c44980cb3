/*
 * A WebView subclass that sets its background from the app-wide dark-theme flag and, only when
 * built with an Activity context, enables JavaScript and exposes a JsBridge to page scripts under
 * the name "IMreadClient". It always turns off saved passwords and form data, allows zoom and
 * script-opened windows, and installs a WebPageClient. executeJS calls a page function by loading
 * a javascript: URL. destroy also cancels the bridge.
 */
package com.ixlara.lite.widget.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;

import org.json.JSONObject;

/**
 * 初始化webview
 */

public class CommonWebView extends WebView {

    private WebViewClient pageClient;
    private JsBridge jsBridge;

    public CommonWebView(Context context) {
        super(context);
        initWebView(context);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(Context con) {
        if (IMReadApplication.isDarkTheme)
            this.setBackgroundColor(this.getResources().getColor(R.color.base_bg_white_dark));
        else
            this.setBackgroundColor(this.getResources().getColor(R.color.base_bg_white));

        // Stays null for a non-Activity context, and WebPageClient then receives that null.
        Activity activity = null;
        WebSettings settings = getSettings();

        //设置webview允许执行js脚本和js can open window"true,false"
        if (con instanceof Activity) {

            //绑定js,显示原生界面
            activity = (Activity) con;
            jsBridge = new JsBridge(activity, this);
            addJavascriptInterface(jsBridge, "IMreadClient");

            // JavaScript is enabled only together with the bridge, so a view built from a
            // non-Activity context keeps the WebView default of scripts off.
            settings.setJavaScriptEnabled(true);
        }
        //是否在webview保存表单
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setSupportZoom(true);//页面支持缩放
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//可以打开多个采用js代码打开窗口


        pageClient = new WebPageClient(activity);
        setWebViewClient(pageClient);
    }


    @Override
    public void destroy() {
        // The bridge is cancelled after the WebView itself is destroyed.
        super.destroy();
        // 非Activity环境下没有创建jsBridge
        if (jsBridge != null) {
            jsBridge.cancel();
        }
    }

    /**
     * @param jsmethod js方法名称
     * @param params   参数
     */
    public void executeJS(String jsmethod, JSONObject params) {
        // For example, jsmethod "show" with params {"a":1} loads "javascript:show({"a":1})".
        // params must be non-null.
        String js = "javascript:" + jsmethod + "(" + params.toString() + ")";
        loadUrl(js);
    }

    public void setJsToNativie(WebCommentListener webListener) {

        // jsBridge exists only when the view was built with an Activity context, so this requires
        // one.
        jsBridge.setJsToNativie(webListener);
    }

}
