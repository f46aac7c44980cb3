package com.ixlara.corelibrary.skin.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.skin.SkinManager;
import com.ixlara.corelibrary.skin.SkinStyle;
import com.ixlara.corelibrary.skin.widget.SkinEnable;

/**
 * 切换皮肤：保存新皮肤，并给界面上所有换肤控件换上对应的资源
 */
public final class SkinHelper {

    public interface SkinStyleChangeListener {
        void onSkinStyleChanged(SkinStyle style);
    }

    public static void setSkinStyle(Activity activity, SkinStyle style, SkinStyleChangeListener listener) {
        SkinManager.setSkinStyle(activity, style);
        applySkin(activity.getWindow().getDecorView(), style);
        if (listener != null) {
            listener.onSkinStyleChanged(style);
        }
    }

    private static void applySkin(View view, SkinStyle style) {
        if (view instanceof SkinEnable) {
            ((SkinEnable) view).setSkinStyle(style);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i), style);
            }
        }
    }
}
