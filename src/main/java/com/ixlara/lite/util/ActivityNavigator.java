/*
 * Static helpers that start other screens of the reader app and keep no state of their own. The
 * readyGo and readyGoForResult overloads build an Intent and attach optional extras. On API 21+
 * they also pass a scene-transition options bundle, and all but the Intent-taking overload first
 * ask BaseApplication.needStart whether the target class may be launched. navigatorForContentView
 * turns a tapped ContentEntity into a Bundle of page, block, title and SPM/SCM statistics codes,
 * then branches on the entity type: a detail screen, a web view, a download, the system browser or
 * the main screen. openAD, navigatorForTitleView and startSchemeActivity turn ad URLs, block
 * headers and JSON recommendations into these same kinds of launches.
 */
package com.ixlara.lite.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.ChannelUtils;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.DownloadHelper;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.utils.TransitionHelper;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.base.WebViewActivity;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.discovery.activity.BookListActivity;
import com.ixlara.lite.main.MainActivity;
import com.ixlara.lite.other.bookdetail.BookDetailActivity;
import com.ixlara.lite.other.calassify.BookClassifyActivity;
import com.ixlara.lite.other.page.PageActivity;
import com.ixlara.lite.personaldata.MyAchieveAvtivity;
import com.ixlara.lite.personaldata.SignInActivity;
import com.ixlara.lite.store.activity.StoreDetailListActivity;
import com.ixlara.lite.util.logininterceptor.LoginInterceptor;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 界面跳转的管理类
 */
public final class ActivityNavigator {

    /**
     * Starts clazz with params and then closes the current screen, calling
     * IMreadActivity.finishActivity when the caller extends that base class and plain finish
     * otherwise. If needStart refuses the class, nothing starts and the current screen stays open.
     */
    public static void readyGoThenKill(Activity activity, Class<?> clazz, Bundle params) {
        if (BaseApplication.getInstance().needStart(clazz.getName())) {
            readyGo(activity, clazz, params);
            if (activity instanceof IMreadActivity) {
                IMreadActivity baseActivity = (IMreadActivity) activity;
                baseActivity.finishActivity();
            } else if (activity instanceof Activity) {
                activity.finish();
            }
        }
    }

    /**
     * Starts clazz for a result under requestCode, skipping null extras. On API 21+ the
     * participants come from TransitionHelper with no explicit shared view. The early return means
     * the plain start below runs only on older releases.
     */
    public static void readyGoForResult(Activity activity, Class<?> clazz, int requestCode, Bundle extras) {
        if (BaseApplication.getInstance().needStart(clazz.getName())) {
            Intent intent = new Intent(activity, clazz);
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, TransitionHelper.createSafeTransitionParticipants(activity, false)).toBundle();
                activity.startActivityForResult(intent, requestCode, bundle);
                return;
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Same as the overload above, but the caller supplies the shared-element pairs so that a
     * tapped view can animate into the next screen. The pairs are used only on API 21+ and are
     * ignored below that.
     */
    public static void readyGoForResult(Activity activity, Class<?> clazz, int requestCode, Bundle extras, Pair<View, String>[] pairs) {
        if (BaseApplication.getInstance().needStart(clazz.getName())) {
            Intent intent = new Intent(activity, clazz);
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs).toBundle();
                activity.startActivityForResult(intent, requestCode, bundle);
                return;
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Unlike the other overloads this one has no needStart gate and starts the given Intent as
     * built by the caller.
     */
    public static void readyGoForResult(Activity activity, Intent intent, int requestCode) {
        if (Build.VERSION.SDK_INT >= 21) {
            Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, TransitionHelper.createSafeTransitionParticipants(activity, false)).toBundle();
            activity.startActivityForResult(intent, requestCode, bundle);
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Result-returning start without extras; the gate and transition handling match the Bundle
     * variant.
     */
    public static void readyGoForResult(Activity activity, Class<?> clazz, int requestCode) {
        if (BaseApplication.getInstance().needStart(clazz.getName())) {
            Intent intent = new Intent(activity, clazz);
            if (Build.VERSION.SDK_INT >= 21) {
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, TransitionHelper.createSafeTransitionParticipants(activity, false)).toBundle();
                activity.startActivityForResult(intent, requestCode, bundle);
                return;
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Fire-and-forget start with no extras, so the started screen cannot report back through
     * onActivityResult.
     */
    public static void readyGo(Activity activity, Class<?> clazz) {
        if (BaseApplication.getInstance().needStart(clazz.getName())) {
            Intent intent = new Intent(activity, clazz);
            if (Build.VERSION.SDK_INT >= 21) {
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, TransitionHelper.createSafeTransitionParticipants(activity, false)).toBundle();
                activity.startActivity(intent, bundle);
                return;
            }
            activity.startActivity(intent);
        }
    }

    /**
     * Fire-and-forget start with optional extras; most non-result branches of
     * navigatorForContentView end here.
     */
    public static void readyGo(Activity activity, Class<?> clazz, Bundle extras) {
        if (BaseApplication.getInstance().needStart(clazz.getName())) {
            Intent intent = new Intent(activity, clazz);
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, TransitionHelper.createSafeTransitionParticipants(activity, false)).toBundle();
                activity.startActivity(intent, bundle);
                return;
            }
            activity.startActivity(intent);
        }
    }

    /**
     * Extras-free form of readyGoThenKill, with the same gate and finishing order.
     */
    public static void readyGoThenKill(Activity activity, Class<?> clazz) {
        if (BaseApplication.getInstance().needStart(clazz.getName())) {
            readyGo(activity, clazz);
            if (activity instanceof IMreadActivity) {
                ((IMreadActivity) activity).finishActivity();
            } else if (activity instanceof Activity) {
                activity.finish();
            }
        }
    }

    /**
     * Routes a tapped content item to its target. content_id and blockid identify the page and
     * block the item sits in, and posion is its position. All three feed the SPM code and the page
     * and block extras, so a caller passing wrong ids gets wrong statistics even when navigation
     * works.
     */
    public static void navigatorForContentView(Activity activity, int content_id, int blockid, int posion, ContentEntity entity, View view) {
        AdHelper.statisticalAD("2", entity);
        // A null entity only shows a toast; no screen is started.
        if (entity == null) {
            DialogUtils.showToast("参数错误，实体为空");
            return;
        }
        String SPM = "0";
        String SCM = "0";
        String title = "";
        if (entity != null) {
            // SPM is built from page id, block id, position and the entity's locate value, and SCM
            // from its type and content id. Both travel to the target as intent_spm and
            // intent_scm.
            SPM = StatCodeUtil.getSPM(content_id + "", blockid + "", posion, entity.getLocate());
            SCM = StatCodeUtil.getSCM(entity.getType(), entity.getContent_id());
        }
        // The title stays empty when the entity has no name, so target screens never receive a
        // null intent_title from this path.
        if (!TextUtils.isEmpty(entity.getName())) {
            title = entity.getName();
        }
        // One bundle is shared by most branches. Later branches add keys or overwrite
        // intent_title, intent_page_id or intent_url before starting.
        Bundle bundle = new Bundle();
        bundle.putInt("intent_block_id", blockid);
        bundle.putInt("intent_page_id", content_id);
        bundle.putString("intent_title", title);
        bundle.putString("intent_spm", SPM);
        bundle.putString("intent_scm", SCM);
        // The whole entity is passed as a Parcelable so the target screen can read any of its
        // fields.
        bundle.putParcelable("intent_entity", entity);
        Logger.e("navigatorForContentView:" + entity.getType());

        // Types not handled below fall through to the default and do nothing further.
        switch (entity.getType()) {
            case 1://书籍
                // With a source view, that view is paired with the transition_img name so the
                // image can animate into the detail screen. Without one, the default participants
                // are used.
                if (view != null)
                    readyGoForResult(activity, BookDetailActivity.class, 435, bundle, TransitionHelper.createSafeTransitionParticipants(activity, false, new android.support.v4.util.Pair<View, String>(view, activity.getString(R.string.transition_img))));
                else
                    readyGoForResult(activity, BookDetailActivity.class, 435, bundle);
                break;
            case 5://分类
                readyGoForResult(activity, BookClassifyActivity.class, 436, bundle);
                break;
            case 6://页面
                // Replaces the page id of the page the item was tapped on with the entity's own
                // content id, so PageActivity opens the linked page; a content id of "42" yields
                // 42.
                bundle.putInt("intent_page_id", NumberUtils.parseInt(entity.getContent_id()));
                readyGo(activity, PageActivity.class, bundle);
                break;
            case 7://书单
                // Same pattern as books, using the transition_book_list_img name for the shared
                // view.
                if (view != null)
                    readyGoForResult(activity, BookListActivity.class, 502, bundle, TransitionHelper.createSafeTransitionParticipants(activity, false, new android.support.v4.util.Pair<View, String>(view, activity.getString(R.string.transition_book_list_img))));
                else
                    readyGoForResult(activity, BookListActivity.class, 502, bundle);

                break;
            case 9://应用下载，google渠道跳转应用商店
                // An empty redirect URL stops here with a toast and leaves the bundle unused.
                if (TextUtils.isEmpty(entity.getRedirect_url())) {
                    DialogUtils.showToast("下载地址为空");
                    return;
                }
                // On the google channel the store is opened by package name and the redirect URL
                // is not used. Every other channel downloads the URL through DownloadHelper, keyed
                // by content id and package name.
                if (ChannelUtils.getChannel(activity).equals("google")) {
                    DeviceUtils.gotoStore(activity, entity.getPackgeName());
                } else {
                    DownloadHelper.getInstance(activity).downloadTask(entity.getRedirect_url(), entity.getContent_id(), entity.getPackgeName());
                }
                break;
            case 11://APP内部WEB链接
                if (TextUtils.isEmpty(entity.getRedirect_url())) {
                    DialogUtils.showToast("跳转地址为空");
                    return;
                }
                bundle.putString("intent_title", entity.getName());
                // Appends the device token as a query parameter, choosing the separator by whether
                // a '?' already exists. For example, "/p?a=1" becomes "/p?a=1&devicetoken=T" and
                // "/p" becomes "/p?devicetoken=T".
                bundle.putString("intent_url", entity.getRedirect_url() + (entity.getRedirect_url().contains("?") ? "&" : "?") + "devicetoken=" + DeviceUtils.getDeviceToken(activity));
                bundle.putBoolean("intent_back", true);
                readyGo(activity, WebViewActivity.class, bundle);
                break;
            case 12://APP外部下载链接
                if (TextUtils.isEmpty(entity.getRedirect_url())) {
                    DialogUtils.showToast("下载地址为空");
                    return;
                }
                // Unlike type 9, this downloads on every channel, including google.
                DownloadHelper.getInstance(activity).downloadTask(entity.getRedirect_url(), entity.getContent_id(), entity.getPackgeName());
                break;
            case 13://APP内特殊链接
                if (TextUtils.isEmpty(entity.getRedirect_url())) {
                    DialogUtils.showToast("跳转地址为空");
                    return;
                }
                bundle.putString("intent_title", entity.getName());
                // Builds the same token-bearing URL and web view launch as type 11.
                bundle.putString("intent_url", entity.getRedirect_url() + (entity.getRedirect_url().contains("?") ? "&" : "?") + "devicetoken=" + DeviceUtils.getDeviceToken(activity));
                bundle.putBoolean("intent_back", true);
                readyGo(activity, WebViewActivity.class, bundle);
                break;
            case 14://外部链接网址
                if (TextUtils.isEmpty(entity.getRedirect_url())) {
                    DialogUtils.showToast("跳转地址为空");
                    return;
                }
                String url = entity.getRedirect_url();
                if (!url.startsWith("http")) {
                    url = "http://" + url;
                }
                openBrowser(activity, url);
                break;
            case 15://APP内部WEB链接，带上接口的cookie
                if (TextUtils.isEmpty(entity.getRedirect_url())) {
                    DialogUtils.showToast("跳转地址为空");
                    return;
                }
                bundle.putString("intent_title", entity.getName());
                // Reads the cookies stored for the API host and copies them only when the target
                // host is the same domain or one of its subdomains. Other hosts still open, but
                // without those cookies.
                String cookieString = CookieManager.getInstance().getCookie("api.books.example");
                try {
                    URL urlHost = new URL(entity.getRedirect_url());
                    String host = urlHost.getHost();
                    if (host.equals("books.example") || host.endsWith(".books.example")) {
                        CookieManager.getInstance().setCookie(host, cookieString);
                    }
                } catch (MalformedURLException e) {
                    // A malformed URL only prints the stack trace, and the page is still opened
                    // with the unparsed URL.
                    e.printStackTrace();
                }
                bundle.putString("intent_url", entity.getRedirect_url() + (entity.getRedirect_url().contains("?") ? "&" : "?") + "devicetoken=" + DeviceUtils.getDeviceToken(activity));
                // Logs the redirect URL before the device token is appended.
                Logger.e("INTENT_URL:" + entity.getRedirect_url());
                bundle.putBoolean("intent_back", true);
                readyGo(activity, WebViewActivity.class, bundle);
                break;
            case 16://回到首页
                // CLEAR_TOP with NEW_TASK brings an existing MainActivity forward and closes the
                // activities above it instead of stacking a new copy.
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            case 29://阅览见证
                // Uses a fixed title resource rather than the entity name. The URL is built from
                // the current user's id, so this branch requires IMReadApplication.currentUser to
                // be non-null.
                bundle.putString("intent_title",
                        activity.getResources().getString(
                                R.string.my_read_see));
                bundle.putString("intent_url", ApiUrls.MyAchievementUrl(""
                        + IMReadApplication.currentUser.getUser_id()));
                bundle.putBoolean("intent_back", false);
                readyGo(activity, MyAchieveAvtivity.class, bundle);
                break;
            case 30://打开签到页面
                // A fresh bundle is used here, so the statistics codes and the entity are not
                // passed. Starting is left to LoginInterceptor with the target class name and
                // request code 1233.
                Bundle bundle_sign = new Bundle();
                bundle_sign.putString("intent_title",
                        "签到");
                bundle_sign.putString("intent_url",
                        ApiUrls.getSignIn());
                bundle_sign.putBoolean("intent_back", true);
                LoginInterceptor.interceptor(activity, SignInActivity.class.getName(), bundle_sign, 1233);
                break;
            default:
                break;
        }
    }

    /**
     * 接口启动
     *
     * @param context 上下文
     * @param url     URL
     * @param adPid   广告位ID
     */
    public static void openAD(Activity context, String url, String adPid) {
        // AdHelper resolves the URL and ad slot into an entity. Its parsed content id serves as
        // both page and block id, with position 0 and no shared view.
        ContentEntity entity = AdHelper.getADEntity(url, adPid);
        if (entity != null) {
            int page_id = NumberUtils.parseInt(entity.getContent_id());
            Logger.e("contentEntity.getContent_id():" + entity.getContent_id());
            navigatorForContentView(context, page_id, page_id, 0, entity, null);
        } else {
            // When no entity can be resolved, the raw URL goes straight to the system browser.
            openBrowser(context, url);
        }
    }

    /**
     * 启动系统的浏览器打开链接
     *
     * @param context
     * @param url
     */
    public static void openBrowser(Context context, String url) {
        Logger.i("sun-url=" + url);
        // Uses an implicit ACTION_VIEW intent, so the system chooses which app handles the URI.
        final Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens the list screen behind a block header. The block's short recommendation words travel
     * as intent_txt, and -1 is passed as the SPM position.
     */
    public static void navigatorForTitleView(Activity activity, int page_id, BlockEntity entity) {
        if (entity == null) {
            DialogUtils.showToast("未知错误");
            return;
        }
        String SPM = StatCodeUtil.getSPM(page_id + "", entity.getId() + "", -1, entity.getLocation());
        String SCM = StatCodeUtil.getSCM(entity.getContent_type(), entity.getCategory_id());
        Bundle bundle = new Bundle();
        bundle.putInt("intent_page_id", page_id);
        bundle.putInt("intent_block_id", entity.getId());
        bundle.putString("intent_title", entity.getName());
        bundle.putString("intent_txt", entity.getShort_recommend_words());
        bundle.putString("intent_spm", SPM);
        bundle.putString("intent_scm", SCM);
        // Only styles 1 to 4 and 15 open the list; any other style starts nothing and shows
        // nothing.
        switch (entity.getStyle()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 15:
                readyGoForResult(activity, StoreDetailListActivity.class, 437, bundle);
                break;
        }
    }

    /**
     * 阅读页面单个推荐书籍跳转
     *
     * @param context           上下文
     * @param jsonReaderRecJson json字符串
     */
    public static void startSchemeActivity(Context context, String jsonReaderRecJson) {
        // Reads only the first array element and the first entry of its "detail" array. An empty
        // array does nothing, and a missing "detail" or "type" throws a JSONException that is
        // caught and printed.
        try {
            JSONArray array = new JSONArray(jsonReaderRecJson);
            if (array.length() > 0) {
                JSONObject jsonObject = array.getJSONObject(0);
                jsonObject = jsonObject.getJSONArray("detail").getJSONObject(0);
                ContentEntity entity = new ContentEntity();
                Logger.i("sun", "jsonObject=" + jsonObject);
                Intent intent;
                // Type "10" opens a book list keyed by sheetid, and "9" opens book details keyed
                // by bid. Missing ids become "" through optString, and other types start nothing.
                // These starts bypass the needStart gate and transitions.
                switch (jsonObject.getString("type")) {
                    case "10":
                        entity.setContent_id(jsonObject.optString("sheetid", ""));
                        intent = new Intent(context, BookListActivity.class);
                        intent.putExtra("intent_entity", entity);
                        context.startActivity(intent);
                        break;
                    case "9":
                        entity.setContent_id(jsonObject.optString("bid", ""));
                        intent = new Intent(context, BookDetailActivity.class);
                        intent.putExtra("intent_entity", entity);
                        context.startActivity(intent);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
