/*
 * Maps a numeric type from a web page, plus an optional JSON parameter string, to one native
 * action: starting an activity, sharing, downloading or closing the page. Each call first parses
 * the string into mJsonObj, then the switch reads only the keys its type needs through opt
 * getters, so absent keys give 0 or empty strings instead of exceptions. Most cases return after
 * acting. Only the cases that break (0, 1 and 21) reach the final finish() of the calling
 * activity. Several personal pages go through LoginInterceptor rather than being started directly.
 */
package com.ixlara.lite.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.DownloadHelper;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.config.AppConfig;
import com.ixlara.lite.discovery.activity.BookListActivity;
import com.ixlara.lite.main.MainActivity;
import com.ixlara.lite.other.bookdetail.BookDetailActivity;
import com.ixlara.lite.other.page.PageActivity;
import com.ixlara.lite.other.search.SearchActivity;
import com.ixlara.lite.personaldata.AiDouActivity;
import com.ixlara.lite.personaldata.BookCollectionActivity;
import com.ixlara.lite.personaldata.BookmarkActivity;
import com.ixlara.lite.personaldata.MyAchieveAvtivity;
import com.ixlara.lite.personaldata.MyTagActivity;
import com.ixlara.lite.personaldata.NearestReadActivity;
import com.ixlara.lite.personaldata.PersonalDataActivity;
import com.ixlara.lite.personaldata.SetActivity;
import com.ixlara.lite.store.activity.StoreDetailListActivity;
import com.ixlara.lite.util.logininterceptor.LoginInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class H5Router {

    /**
     * Holds the helper from the most recent share request; case 16 replaces it on every call.
     */
    private ShareHelper mShareHelper;
    /**
     * Parameters of the current call, rebuilt at the start of each H5Navigator call; it is only
     * meaningful while that call runs.
     */
    private JSONObject mJsonObj;

    /**
     * method:H5手机Native页面跳转方法
     *
     * @param type 跳转页面类型
     * @param str  跳转参数
     */
    public final void H5Navigator(Activity ctx, int type, String str) {
        Logger.e("tom-type=" + type + "==str==" + str);
        // Used only by the book detail case to carry the parcelable entity.
        Bundle mBundle = new Bundle();
        // Starts as an empty object, so a null, empty or malformed str still leaves every optX
        // lookup below with a non-null target returning its default.
        mJsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(str)) {
                mJsonObj = new JSONObject(str);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Values not listed here, for example 2, hit default and do nothing. Type 21 opens nothing
        // and only finishes the current activity.
        switch (type) {
            // Cases 0 and 1 build the same intent. Because they break instead of returning, the
            // calling activity is finished after MainActivity is brought forward.
            case 0://首页
                Intent main = new Intent(ctx, MainActivity.class);
                main.putExtra("intent_type", 1);
                main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(main);
                break;
            case 1:
                Intent intent = new Intent(ctx, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("intent_type", 1);
                ctx.startActivity(intent);
                break;
            // If the user is not logged in, nothing is started and the method returns without
            // finishing.
            case 3://我的
                //判断是否已经登录--已登录跳转到我的页面
                if (AppUserUtils.isLogin(ctx)) {
                    Intent pd = new Intent(ctx, PersonalDataActivity.class);
                    pd.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(pd);
                }
                return;
            case 4://搜索
                Intent searchPage = new Intent(ctx, SearchActivity.class);
                // A missing search_page_id key yields 0.
                searchPage.putExtra("intent_page_id", mJsonObj.optInt("search_page_id"));
                searchPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(searchPage);
                return;
            case 5://搜索
                Intent search = new Intent(ctx, SearchActivity.class);
                // Passes the query text as-is. A missing key gives an empty string.
                search.putExtra("intent_H5", mJsonObj.optString("query", ""));
                search.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(search);
                return;
            case 6://专区详情
                Intent page = new Intent(ctx, PageActivity.class);
                page.putExtra("intent_page_id", mJsonObj.optInt("pgid"));
                page.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(page);
                return;
            case 7://书店
                Intent store = new Intent(ctx, StoreDetailListActivity.class);
                store.putExtra("intent_page_id", mJsonObj.optInt("pageid"));
                store.putExtra("intent_block_id", mJsonObj.optInt("blockid"));
                store.putExtra("intent_spm", 0);
                store.putExtra("intent_scm", 0);
                store.putExtra("intent_h5_id", true);//h5标识
                // optString returns an empty string for a missing key, so both a missing and a
                // blank title fall back to the default store title.
                if (TextUtils.isEmpty(mJsonObj.optString("title"))) {
                    store.putExtra("intent_title", "掌上书城");
                } else {
                    store.putExtra("intent_title", mJsonObj.optString("title"));
                }
                store.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(store);
                return;
            // Only calls the login check. No page is opened and its result is not used.
            case 8:
                AppUserUtils.isLogin(ctx);
                return;
            case 9://书签
                Intent mk = new Intent(ctx, BookmarkActivity.class);
                mk.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(mk);
                return;
            case 10:
                DialogUtils.showToast("fuck, 功能还没有,运营不该添加此功能");
                return;
            case 11://最近阅读
                Intent nr = new Intent(ctx, NearestReadActivity.class);
                nr.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(nr);
                return;
            case 12://艾豆
                // Cases 12, 13, 14 and 20 pass the same code twice, once in the bundle under
                // loginBundleKey and once as the last interceptor argument, so the two values must
                // be changed together.
                Bundle bundle1 = new Bundle();
                bundle1.putInt(AppConfig.loginBundleKey, 432);
                LoginInterceptor.interceptorNewTask(ctx,
                        AiDouActivity.class.getName(), bundle1, 432);
                return;
            case 13://标签管理
                Bundle bundle3 = new Bundle();
                bundle3.putInt(AppConfig.loginBundleKey, 433);
                LoginInterceptor.interceptorNewTask(ctx,
                        MyTagActivity.class.getName(), bundle3, 433);
                return;
            case 14://我的勋章
                Bundle bundle5 = new Bundle();
                bundle5.putInt(AppConfig.loginBundleKey, 435);
                LoginInterceptor.interceptorNewTask(ctx,
                        MyAchieveAvtivity.class.getName(), bundle5, 435);
                return;
            case 15://设置
                Intent settings = new Intent(ctx, SetActivity.class);
                settings.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(settings);
                // Must run after startActivity so the bottom-to-top animation applies to the
                // transition just started.
                ctx.overridePendingTransition(R.anim.activity_bottom_to_top, 0);
                return;
            case 16://分享
                // Title, description and avatar fall back to the app name string when their keys
                // are absent. shareUrl falls back to an empty string.
                mShareHelper = new ShareHelper(ctx, "-1", null);
                String resultTitle = mJsonObj.optString("title", ctx.getResources().getString(R.string.app_name));
                String resultContent = mJsonObj.optString("description", ctx.getResources().getString(R.string.app_name));
                String resultImg = mJsonObj.optString("avatar", ctx.getResources().getString(R.string.app_name));
                String resultUrl = mJsonObj.optString("shareUrl");
                mShareHelper.shareMethods(resultTitle, resultContent, resultImg, resultUrl);
                return;
            case 17://下载
                String download_url = mJsonObj.optString("url");
                String download_id = mJsonObj.optString("id");
                String download_pack_name = mJsonObj.optString("packName");
                // The download starts only when url, id and packName are all non-empty. If any is
                // missing, the request is dropped without feedback.
                if (!TextUtils.isEmpty(download_url) && !TextUtils.isEmpty(download_id) && !TextUtils.isEmpty(download_pack_name)) {
                    DownloadHelper.getInstance(ctx).downloadTask(download_url, download_id, download_pack_name);
                }
                return;
            case 18://图书详情
                Intent book_deatil = new Intent(ctx, BookDetailActivity.class);
                ContentEntity bookEntity = new ContentEntity();
                // For example, {"bookId":"123","type":2} gives an entity with content id "123" and
                // type 2. A missing type becomes 0.
                bookEntity.setContent_id(mJsonObj.optString("bookId"));
                bookEntity.setType(mJsonObj.optInt("type"));
                book_deatil.putExtra("intent_spm", 0);
                book_deatil.putExtra("intent_scm", 0);
                // The entity goes into mBundle and is merged into the intent by putExtras, under
                // the same intent_entity key that case 19 sets directly with putExtra.
                mBundle.putParcelable("intent_entity", bookEntity);
                book_deatil.putExtras(mBundle);
                book_deatil.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(book_deatil);
                return;
            case 19://书单详情
                Intent mIntent = new Intent(ctx, BookListActivity.class);
                ContentEntity contentEntity = new ContentEntity();
                // A missing sheetid gives an entity with an empty content id. The activity is
                // started anyway.
                contentEntity.setContent_id(mJsonObj.optString("sheetid", ""));
                mIntent.putExtra("intent_entity", contentEntity);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(mIntent);
                return;
            case 20://书单收藏
                Bundle collectionBundle = new Bundle();
                // Book-list collection also goes through the login interceptor, with its own
                // request code.
                collectionBundle.putInt(AppConfig.loginBundleKey, 431);
                LoginInterceptor.interceptorNewTask(ctx,
                        BookCollectionActivity.class.getName(), collectionBundle, 431);
                return;
            case 21://关闭当前页
                break;
            default:
                return;
        }
        // Reached only by cases 0, 1 and 21. Every other handled type returns first, so the web
        // page stays open underneath the new screen.
        ctx.finish();
    }
}
