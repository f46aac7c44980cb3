package com.ixlara.corelibrary.skin;

import android.content.Context;

/**
 * 保存当前皮肤
 */
public final class SkinManager {

    private static final String PREF_NAME = "skin_config";
    private static final String KEY_NIGHT_MODE = "nightMode";

    public static SkinStyle getSkinStyle(Context context) {
        boolean night = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_NIGHT_MODE, false);
        return night ? SkinStyle.Dark : SkinStyle.Light;
    }

    public static void setSkinStyle(Context context, SkinStyle style) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_NIGHT_MODE, style == SkinStyle.Dark).apply();
    }
}
