/*
 * Keeps the single stored user record (row id 1 of "imread.db") and the shared
 * IMReadApplication.currentUser in step, and shows first-run guide overlays. Login checks read the
 * token on currentUser. saveUserDb, clearToken and upUserInfo write row 1 and then set
 * currentUser, so callers should read currentUser only after these return. showGuiding and
 * showListenTip each inflate a new overlay into the static guidingView, picking the navigation-bar
 * layout when the device has one. They then pass the window manager to the show task and click
 * listener classes.
 */
package com.ixlara.lite.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.UserModel;
import com.ixlara.lite.config.AppConfig;
import com.ixlara.lite.personaldata.IMreadLoginActivity;
import com.ixlara.lite.personaldata.model.LoginResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * @Function User's helper
 */
public final class AppUserUtils
{
    public static boolean guidingVisible = false;//首次引导是否可见
    //时间戳
    private static long lastClickTime;
    /**
     * Each showGuiding or showListenTip call overwrites this reference, so the most recent call
     * replaces any overlay held here before.
     */
    static View guidingView;

    /**
     * Scans getInstalledApplications(0) for an exact package-name match. A null or empty name
     * returns false without querying. Any exception from the package manager also yields false, so
     * false means either not installed or lookup failed.
     */
    public static boolean checkApkIsExist(Context context, String packageName)
    {
        if (packageName == null || "".equals(packageName))
            return false;
        try
        {
            List<ApplicationInfo> installedPackages = context.getPackageManager().getInstalledApplications(0);
            for (ApplicationInfo info : installedPackages)
                if (info.packageName.equals(packageName))
                    return true;
            return false;
        } catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Blanks the stored user by updating row 1 with an emptied model rather than deleting the row.
     * It then reloads currentUser from that row, so the in-memory user matches what was written.
     */
    public static void clearToken(Context context)
    {
        DatabaseManager dbm = DatabaseManager.create(context, "imread.db");
        UserModel user = new UserModel();
        user.setToken("");
        user.setAutoDownBookShelf("");
        user.setBalance(0);
        user.setBookmark_num(0);
        user.setBooksheet_num(0);
        user.setCreate_time("");
        user.setMobile_num("");
        user.setReadHobby("");
        user.setDefaultStr("");
        user.setModify_time("");
        user.setPay_login(0);
        user.setUser_name("");
        user.setUser_id(0);
        user.setPortraitUrl("");
        user.setUser_birthday("");
        user.setGrade_name("");
        user.setGrade_url("");
        user.setGrade_value(0);
        user.setMessage(0);
        user.setPraise_message(0);
        user.setNotice_message(0);
        dbm.update(user, "id = 1");
        IMReadApplication.currentUser = dbm.findById(1, UserModel.class);
    }

    /**
     * 距上次有效点击不足800毫秒时返回 false
     */
    public static synchronized boolean isFastClick()
    {
        // Example: last accepted click at 10000 ms. A call at 10500 gives 500 < 800, returns false
        // and leaves lastClickTime at 10000. A call at 10900 gives 900 and is accepted. Rejected
        // calls do not extend the window.
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 800)
        {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * 校验是否登录（目前总是返回 false）
     */
    public static boolean isLogin()
    {
        // Reads currentUser directly, so it must already be set (for example by upUserInfo) or
        // this call throws.
        if (TextUtils.isEmpty(IMReadApplication.currentUser.getToken()))
        {
            return false;
        } else
        {
            return false;
        }

    }

    /**
     * 校验是否登录，未登录时跳转登录页
     *
     * @return true 已经登录 false 没有登录
     */
    public static boolean isLogin(Context context)
    {
        if (TextUtils.isEmpty(IMReadApplication.currentUser.getToken()))
        {
            Intent intent = new Intent(context, IMreadLoginActivity.class);
            // NEW_TASK lets this start from a non-Activity context. CLEAR_TOP brings an existing
            // login screen forward and removes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * 未登录 的时候 finish掉
     */
    public static void notLoginFinsh(Context context)
    {
        // The cast runs only when the token is empty, and then the context must be an Activity.
        if (TextUtils.isEmpty(IMReadApplication.currentUser.getToken()))
            ((Activity) context).finish();

    }

    /**
     * 登录成功 存储用户信息
     *
     * @param jsonObject 后台返回的用户信息
     */
    public static UserModel saveUserDb(Context context, JSONObject jsonObject, boolean sendBroadcast)
    {
        Logger.i("dev-saveUserDb-jsonObject");
        // Both early returns leave the database and currentUser untouched and hand back the
        // existing user.
        if (jsonObject.isNull("token"))
        {
            DialogUtils.showToast("服务器返回异常");
            return IMReadApplication.currentUser;
        }
        DatabaseManager dbm = DatabaseManager.create(context, "imread.db");
        LoginResponse resultModel = JsonParser.getInstance().paserObjcet(jsonObject, LoginResponse.class);
        if (resultModel == null || resultModel.getUserInfo() == null)
        {
            DialogUtils.showToast("服务器返回异常");
            return IMReadApplication.currentUser;
        }
        UserModel user = new UserModel();
        user.setBalance(TextUtils.isEmpty(resultModel.getUserInfo().getBalance() + "") ? -1 : resultModel.getUserInfo().getBalance());
        user.setBookmark_num(resultModel.getUserInfo().getBookmark_num());
        user.setBooksheet_num(resultModel.getUserInfo().getBooksheet_num());
        user.setCreate_time(resultModel.getUserInfo().getCreate_time());
        user.setEmail(resultModel.getUserInfo().getEmail() + "");
        user.setMobile_num(resultModel.getUserInfo().getMobile_num());
        user.setModify_time(resultModel.getUserInfo().getModify_time());
        user.setPay_login(resultModel.getPay_login());
        user.setPortraitUrl(resultModel.getUserInfo().getPortraitUrl());
        Logger.i("dev-read_hobby=" + jsonObject.optString("userInfo") + "");
        // Configs are read by position: index 0 is the bookshelf sync value, index 1 is
        // auto-download and index 2 is the read hobby. With two entries, sync and auto-download
        // are set and the read hobby stays unset. An empty list skips all three.
        if (resultModel.getUserInfo().getConfigs().size() != 0)
        {
            if (resultModel.getUserInfo().getConfigs().size() > 2)
                user.setReadHobby(resultModel.getUserInfo().getConfigs().get(2).getConfig_value());
            user.setSynchronousBookShelf(resultModel.getUserInfo().getConfigs().get(0).getConfig_value());
            if (resultModel.getUserInfo().getConfigs().size() > 1)
                user.setAutoDownBookShelf(resultModel.getUserInfo().getConfigs().get(1).getConfig_value());
        }
        user.setToken(resultModel.getToken());
        user.setUser_id(resultModel.getUserInfo().getUser_id());
        user.setUser_name(resultModel.getUserInfo().getUser_name());//昵称
        user.setRegist_source(resultModel.getUserInfo().getRegist_source());
        user.setUser_gender(resultModel.getUserInfo().getUser_gender());
        user.setUser_birthday(resultModel.getUserInfo().getUser_birthday());
        user.setGrade_name(resultModel.getUserInfo().getGrade_name());
        user.setGrade_url(resultModel.getUserInfo().getGrade_url());
        user.setGrade_value(resultModel.getUserInfo().getGrade_value());
        user.setMessage(resultModel.getUserInfo().getMessage());
        user.setPraise_message(resultModel.getUserInfo().getPraise_message());
        user.setNotice_message(resultModel.getUserInfo().getNotice_message());

        // This flag is not written here. When true, row 1 is assumed to exist and is updated;
        // otherwise a new row is saved. The reload below reads id 1, so the saved row must end up
        // with that id.
        if (PreferenceUtils.getBoolean("USER_LOGIN_FLAG", false))
            dbm.update(user, "id =1 ");
        else
            dbm.save(user);
        // The ad store type follows the read hobby, which is unset when fewer than three configs
        // arrived.
        AdHelper.setStoreType(user.getReadHobby());
        // Set on every successful save, whether or not a broadcast is sent.
        PreferenceUtils.putBoolean("BOOK_SHELF_REQUEST_FLAG", true);
        if (sendBroadcast)
        {
            context.sendBroadcast(new Intent("com.ixlara.lite.login.success"));
        }
        Logger.i("dev--save-sendBroadcast");
        // currentUser comes from the database reload rather than the local model, so it reflects
        // what was actually stored.
        IMReadApplication.currentUser = dbm.findById(1, UserModel.class);
        // Matches on the simple class name string, so renaming that activity class silently skips
        // this branch.
        if (context.getClass().getSimpleName().equals("CMLoginActivity"))
        {
            AppConfig.pageTurningEnabled = true;
        }

        return IMReadApplication.currentUser;
    }

    /**
     * Positions 1 to 6 each check their own preference key. When that key is true, the overlay is
     * not shown and clickCallback (if non-null) runs at once. Any other position sets no images
     * and still shows the bare layout. The layout is inflated into guidingView before the skip
     * check, even when the guide is skipped.
     */
    public static void showGuiding(Context activity, int guidingPosition, ClickCallback clickCallback)
    {
        final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (DeviceUtils.checkDeviceHasNavigationBar(activity))
            guidingView = LayoutInflater.from(activity).inflate(R.layout.layout_bar_guiding, null);
        else
            guidingView = LayoutInflater.from(activity).inflate(R.layout.layout_guiding, null);
        // Only position 1 raises this delay, to 1000 ms. All other positions post with no delay.
        long showTime = 0;
        if (guidingPosition == 1)
        {
            boolean boolValue = PreferenceUtils.getBoolean("GUIDING_ONE", false);
            if (boolValue)
            {
                if (clickCallback != null)
                    clickCallback.onClick();
                return;
            }
            guidingView.findViewById(R.id.guiding_bg).setBackgroundResource(R.mipmap.guiding1);
            showTime = 1000;
        } else if (guidingPosition == 2)
        {
            boolean boolValue = PreferenceUtils.getBoolean("GUIDING_TWO", false);
            if (boolValue)
            {
                if (clickCallback != null)
                    clickCallback.onClick();
                return;
            }
            guidingView.findViewById(R.id.guiding_bg).setBackgroundResource(R.mipmap.guiding_bg);
            guidingView.findViewById(R.id.instructions_img).setBackgroundResource(R.mipmap.guiding_child2);
        } else if (guidingPosition == 3)
        {
            boolean boolValue = PreferenceUtils.getBoolean("GUIDING_THREE", false);
            if (boolValue)
            {
                if (clickCallback != null)
                    clickCallback.onClick();
                return;
            }
            guidingView.findViewById(R.id.guiding_bg).setBackgroundResource(R.mipmap.guiding_bg);
            guidingView.findViewById(R.id.instructions_img).setBackgroundResource(R.mipmap.guiding_child3);
        } else if (guidingPosition == 4)
        {
            boolean boolValue = PreferenceUtils.getBoolean("GUIDING_FOUR", false);
            if (boolValue)
            {
                if (clickCallback != null)
                    clickCallback.onClick();
                return;
            }
            guidingView.findViewById(R.id.guiding_bg).setBackgroundResource(R.mipmap.guiding4);
        } else if (guidingPosition == 5)
        {
            boolean boolValue = PreferenceUtils.getBoolean("GUIDING_FIVE", false);
            if (boolValue)
            {
                if (clickCallback != null)
                    clickCallback.onClick();
                return;
            }
            guidingView.findViewById(R.id.guiding_bg).setBackgroundResource(R.mipmap.guiding_bg);
            guidingView.findViewById(R.id.img_top).setBackgroundResource(R.mipmap.guide_bottom);
            guidingView.findViewById(R.id.img_mid).setBackgroundResource(R.mipmap.guide_mid);
            guidingView.findViewById(R.id.img_bottom).setBackgroundResource(R.mipmap.guide_top);
            guidingView.findViewById(R.id.btn_img).setVisibility(View.GONE);
        } else if (guidingPosition == 6)
        {
            boolean boolValue = PreferenceUtils.getBoolean("GUIDING_SIX", false);
            if (boolValue)
            {
                if (clickCallback != null)
                    clickCallback.onClick();
                return;
            }
            guidingView.findViewById(R.id.guiding_bg).setBackgroundResource(R.mipmap.guiding_bg);
            guidingView.findViewById(R.id.img_mid).setBackgroundResource(R.mipmap.guide_mid);
            guidingView.findViewById(R.id.btn_img).setVisibility(View.GONE);
        }
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread. The show task gets the window manager, while the
        // dismiss listener also gets the position and callback.
        new Handler().postDelayed(new GuidingShowTask(windowManager), showTime);
        guidingView.setOnClickListener(new GuidingDismissListener(windowManager, guidingPosition, clickCallback));
    }

    /**
     * Builds the same picture set as guide position 5, but it checks no preference and adds the
     * view at once instead of through a posted task. Its close listener receives no callback.
     */
    public static void showListenTip(Context activity)
    {
        final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (DeviceUtils.checkDeviceHasNavigationBar(activity))
            guidingView = LayoutInflater.from(activity).inflate(R.layout.layout_bar_guiding, null);
        else
            guidingView = LayoutInflater.from(activity).inflate(R.layout.layout_guiding, null);
        guidingView.findViewById(R.id.btn_img).setVisibility(View.GONE);
        guidingView.findViewById(R.id.guiding_bg).setBackgroundResource(R.mipmap.guiding_bg);
        guidingView.findViewById(R.id.img_top).setBackgroundResource(R.mipmap.guide_bottom);
        guidingView.findViewById(R.id.img_mid).setBackgroundResource(R.mipmap.guide_mid);
        guidingView.findViewById(R.id.img_bottom).setBackgroundResource(R.mipmap.guide_top);
        // The view is added immediately with DeviceUtils' default window parameters. The close
        // listener is attached right after, on the same reference.
        windowManager.addView(guidingView, DeviceUtils.getDefaultWindowParams());
        guidingView.setOnClickListener(new GuidingCloseListener(windowManager));
    }

    /**
     * With a null model, reloads row 1 and keeps it only if it has a token; otherwise it installs
     * a fresh UserModel, so currentUser is non-null afterward. With a model, writes it to row 1
     * and uses the passed object itself as currentUser, without reloading as saveUserDb does.
     */
    public static void upUserInfo(Context context, UserModel userModel)
    {
        DatabaseManager dbm = DatabaseManager.create(context, "imread.db");
        if (userModel == null)
        {
            UserModel userInfo = dbm.findById(1, UserModel.class);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken()))
            {
                IMReadApplication.currentUser = userInfo;
            } else
            {

                IMReadApplication.currentUser = new UserModel();
            }
        } else
        {
            dbm.update(userModel, "id = 1");
            IMReadApplication.currentUser = userModel;
        }


    }

}
