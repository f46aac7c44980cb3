package com.ixlara.corelibrary.skin.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.ixlara.corelibrary.skin.SkinStyle;

/**
 * 换肤控件在布局里写的 android:background、textColor、src 资源；
 * 夜间用同类型的 “名字_dark” 资源，没有时仍用日间资源
 */
final class SkinResources {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    static int dayResource(AttributeSet attrs, String attribute) {
        return attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID_NS, attribute, 0);
    }

    static int resourceFor(Context context, int dayResId, SkinStyle style) {
        if (dayResId == 0 || style != SkinStyle.Dark) {
            return dayResId;
        }
        try {
            Resources res = context.getResources();
            int night = res.getIdentifier(res.getResourceEntryName(dayResId) + "_dark",
                    res.getResourceTypeName(dayResId), res.getResourcePackageName(dayResId));
            return night == 0 ? dayResId : night;
        } catch (Resources.NotFoundException e) {
            return dayResId;
        }
    }
}
