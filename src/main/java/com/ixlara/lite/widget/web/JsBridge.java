/*
 * Exposes native actions to the JavaScript running in a CommonWebView, with every method marked
 * @JavascriptInterface callable from the page. Most of these methods hand the hosting activity, a
 * fixed integer code and an optional page-supplied string to H5Router.H5Navigator, which decides
 * what screen to open. The rest show a toast, open http/https links in an external browser, read
 * share data from a JSON string, start a background WebBridgeTask, or pass comment requests to the
 * WebCommentListener registered through setJsToNativie. The navigation methods rely on the
 * activity and router set in the constructor, and cancel clears both, so cancel belongs to
 * teardown once the page is done calling them.
 */
package com.ixlara.lite.widget.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.R;
import com.ixlara.lite.util.BitmapLoader;
import com.ixlara.lite.util.H5Router;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：js调用本地方法
 */
public final class JsBridge {

    private Context appContext;//应用级Context，用于Toast、资源和打开浏览器
    /**
     * Router that every navigation method delegates to; created once in the constructor and set to
     * null by cancel.
     */
    private H5Router navigator;
    /**
     * Hosting activity given to the router as the context for each navigation; cleared by cancel.
     */
    private Activity activity;
    /**
     * View that getUrlData asks to run a JavaScript method.
     */
    private CommonWebView webView;
    /**
     * Optional listener; while it is null, showComment does nothing.
     */
    private WebCommentListener commentListener;


    /**
     * Keeps the activity itself for navigation and its application context for toasts, resources
     * and the browser launch.
     */
    public JsBridge(Activity actedUiContext, CommonWebView webView) {
        this.appContext = actedUiContext.getApplicationContext();
        this.activity = actedUiContext;
        this.webView = webView;
        navigator = new H5Router();
        Logger.i("sun", "init");
    }

    /**
     * h5调用Android toast方法
     *
     * @param params
     */
    @JavascriptInterface
    public final void alert(String params) {

        Logger.i("sun", "void alert" + params);
        // The page's string is shown unchanged as a short toast.
        Toast.makeText(appContext, params, Toast.LENGTH_SHORT).show();
    }

    /**
     * h5调用anroid返回方法
     */
    @JavascriptInterface
    public final void adroidGoback() {

        // Code 21 with no argument; what each code opens is decided inside H5Router.
        navigator.H5Navigator(activity, 21, null);
    }

    /**
     * js 调用打开网络浏览器，打开网页
     *
     * @param url 要打开的网页地址
     */
    @JavascriptInterface
    public final void openUrlToBrowser(String url) {
        // A string with no scheme gives a null scheme, and equalsIgnoreCase(null) is false, so
        // such input also returns without doing anything.
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // CATEGORY_BROWSABLE limits the targets to activities that accept links opened from a
        // browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(uri);
        // 从Application Context启动Activity需要新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /**
     * js 调用 Android 查询：小说，用户，标签
     *
     * @param url
     */
    @JavascriptInterface
    public final void gotSearch(String url) {
        // The page's string is passed to the router unchanged as its argument.
        navigator.H5Navigator(activity, 4, url);
    }


    /**
     * Marked for JavaScript as well, so both Java callers and page script get the fixed name
     * "IMreadClient".
     */
    @Override
    @JavascriptInterface
    public final String toString() {
        return "IMreadClient";
    }

    /**
     * h5调用native进行分享
     *
     * @param url
     */
    @JavascriptInterface
    public final void share(String url) {
        navigator.H5Navigator(activity, 16, url);
    }

    /**
     * h5进入书架
     */
    @JavascriptInterface
    public final void gotoShelf() {
        navigator.H5Navigator(activity, 0, null);
    }

    /**
     * 发现
     */
    @JavascriptInterface
    public final void gotoDiscavery() {
        navigator.H5Navigator(activity, 2, null);
    }

    /**
     * 个人中心
     */
    @JavascriptInterface
    public final void gotoUser() {
        navigator.H5Navigator(activity, 3, null);
    }

    /**
     * 小说详情界面
     *
     * @param boookId
     */
    @JavascriptInterface
    public final void gotoBookDetail(String boookId) {
        // The book id from the page goes to the router as its argument, with code 18.
        navigator.H5Navigator(activity, 18, boookId);
    }

    /**
     * 搜索结果界面
     *
     * @param keyWord
     */
    @JavascriptInterface
    public final void gotoSearchKeyResult(String keyWord) {
        navigator.H5Navigator(activity, 5, keyWord);
    }

    /**
     * 个人设置
     */
    @JavascriptInterface
    public final void gotoSet() {
        navigator.H5Navigator(activity, 15, null);
    }

    /**
     * 我的成就
     */
    @JavascriptInterface
    public final void gotoMyAchieve() {
        navigator.H5Navigator(activity, 14, null);
    }

    /**
     * 本地 最近阅读
     */
    @JavascriptInterface
    public final void gotoNearestRead() {
        navigator.H5Navigator(activity, 11, null);
    }

    /**
     * 充值
     */
    @JavascriptInterface
    public final void gotoAiDouRecharge() {
        navigator.H5Navigator(activity, 12, null);
    }

    /**
     * 个人 标签
     */
    @JavascriptInterface
    public final void gotoUserTag() {
        navigator.H5Navigator(activity, 13, null);
    }


    /**
     * 消息中心
     */
    @JavascriptInterface
    public final void gotoMessage() {
        navigator.H5Navigator(activity, 10, null);
    }


    /**
     * 个人中心  书签管理
     */
    @JavascriptInterface
    public final void gotoBookMarkMg() {
        navigator.H5Navigator(activity, 9, null);
    }

    /**
     * 个人中心  单本小说推荐管理
     */
    @JavascriptInterface
    public final void gotoBookListMg() {

        navigator.H5Navigator(activity, 20, null);
    }

    /**
     * 书单详情页
     */
    @JavascriptInterface
    public final void gotoBookList(String bookListId) {

        navigator.H5Navigator(activity, 19, bookListId);
    }


    /**
     * 登录
     */
    @JavascriptInterface
    public final void gotoLogin() {

        navigator.H5Navigator(activity, 8, null);
    }

    /**
     * Drops the references to the activity and router; the navigation methods use both, so this is
     * for teardown.
     */
    public final void cancel() {

        this.activity = null;
        navigator = null;
    }

    /**
     * 设置评论回调
     *
     * @param webListener
     */
    public final void setJsToNativie(WebCommentListener webListener) {

        // Replaces any earlier listener; passing null turns showComment into a no-op.
        this.commentListener = webListener;
    }


    /**
     * Parses the argument as JSON; each missing key falls back to the app_name string. For
     * example, {"title":"A"} gives title "A" and uses app_name for description and avatar. Only
     * the avatar value goes on to BitmapLoader. Invalid JSON prints a stack trace and nothing else
     * happens.
     */
    @JavascriptInterface
    public final void getData(String url) {
        Logger.i("sun", "getData" + url);
        String title = "";
        String description = "";
        String avatar = "";
        try {
            JSONObject jso = new JSONObject(url);
            title = jso.optString("title", appContext.getResources().getString(R.string.app_name));
            description = jso.optString("description", appContext.getResources().getString(R.string.app_name));
            avatar = jso.optString("avatar", appContext.getResources().getString(R.string.app_name));
            BitmapLoader.GetLocalOrNetBitmap(avatar);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts WebBridgeTask on a new thread, then at once asks the web view to run jsMethod with an
     * empty JSON object; the call does not wait for the task to finish.
     */
    @JavascriptInterface
    public final void getUrlData(String url, String header, String callbackFunc, String jsMethod) {
        Logger.i("machao", "url" + url + " data" + header + " caillback" + jsMethod);
        new Thread(new WebBridgeTask(this)).start();
        JSONObject json = new JSONObject();
        webView.executeJS(jsMethod, json);
    }

    /**
     * 交给评论回调处理
     *
     * @param bookId
     */
    @JavascriptInterface
    public final void showComment(String bookId) {

        Logger.i("sun-showComment=" + bookId);
        // Comment requests are passed on only after a listener has been registered.
        if (commentListener != null) {

            commentListener.showComment(bookId);
        }
    }

    @JavascriptInterface
    public final void gotoCMlogin() {


    }


    /**
     * 跳转到书城出版
     *
     * @param topUp
     */
    @JavascriptInterface
    public final void gotoBookStorePublish(String topUp) {

        // topUp goes to the router unchanged, with code 6.
        navigator.H5Navigator(activity, 6, topUp);
    }

    /**
     * 跳转到书城今日免费
     *
     * @param topUp
     */
    @JavascriptInterface
    public final void gotoBookStoreFreeToday(String topUp) {

        navigator.H5Navigator(activity, 7, topUp);
    }

    /**
     * 跳转到书城
     */
    @JavascriptInterface
    public final void gotoBookStore() {

        navigator.H5Navigator(activity, 1, null);
    }

    @JavascriptInterface
    public final void downloadApk(String downloadApkUrl) {
        Logger.i("sun---downloadApkUrl=" + downloadApkUrl);
        // The download URL is handed to the router with code 17; this class does not download
        // anything itself.
        navigator.H5Navigator(activity, 17, downloadApkUrl);
    }
}
