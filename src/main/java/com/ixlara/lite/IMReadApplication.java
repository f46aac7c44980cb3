package com.ixlara.lite;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.skin.SkinManager;
import com.ixlara.corelibrary.skin.SkinStyle;
import com.ixlara.lite.bean.UserModel;
import com.ixlara.lite.util.AppUserUtils;
import com.ixlara.lite.util.DatabaseUpdater;

import java.io.File;

public class IMReadApplication extends BaseApplication {

    /** 夜间模式 */
    public static boolean isDarkTheme;
    /** 当前用户，onCreate 之后不为空 */
    public static UserModel currentUser = new UserModel();
    /** 工具栏的搜索频道，为空时不显示搜索 */
    public static String channel = "";
    /** 1 书城工具栏，其他为书架工具栏 */
    public static int readStyle;
    /** 书架处于编辑（选择）状态 */
    public static boolean isOffline;
    public static boolean needReloadStore;
    public static boolean debugMode;
    /** 请求头 info-clientid */
    public static String thumbQuality = "";
    /** 请求头 info-appid */
    public static String imageQuality = "";

    public static IMReadApplication getInstance() {
        return (IMReadApplication) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DatabaseUpdater.updatedDB(this);
        AppUserUtils.upUserInfo(this, null);
        isDarkTheme = SkinManager.getSkinStyle(this) == SkinStyle.Dark;
    }

    /**
     * 下载文件（字体等）的目录
     */
    public String getDownLoadPath() {
        File dir = getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(getFilesDir(), "download");
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
