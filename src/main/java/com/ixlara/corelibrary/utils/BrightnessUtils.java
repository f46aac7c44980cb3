package com.ixlara.corelibrary.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

import com.ixlara.corelibrary.BaseApplication;

/**
 * 屏幕亮度：系统亮度读取，界面亮度设置
 */
public final class BrightnessUtils {

    public static boolean isAutoBrightness() {
        try {
            return Settings.System.getInt(BaseApplication.getInstance().getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /** 系统亮度 0..255 */
    public static int getSystemBrightness() {
        return Settings.System.getInt(BaseApplication.getInstance().getContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    /** 当前界面的亮度 0..255 */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(brightness, 1) / 255f;
        activity.getWindow().setAttributes(lp);
    }

    /** 界面亮度跟随系统 */
    public static void clearBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(lp);
    }
}
