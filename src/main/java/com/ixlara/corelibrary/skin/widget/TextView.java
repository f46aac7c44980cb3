package com.ixlara.corelibrary.skin.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixlara.corelibrary.skin.SkinManager;
import com.ixlara.corelibrary.skin.SkinStyle;

/**
 * 可换肤的 TextView：文字颜色和背景
 */
public class TextView extends android.widget.TextView implements SkinEnable {

    private int textColorRes;
    private int backgroundRes;

    public TextView(Context context) {
        this(context, null);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColorRes = SkinResources.dayResource(attrs, "textColor");
        backgroundRes = SkinResources.dayResource(attrs, "background");
        if (SkinManager.getSkinStyle(context) == SkinStyle.Dark) {
            setSkinStyle(SkinStyle.Dark);
        }
    }

    @Override
    public void setSkinStyle(SkinStyle style) {
        if (textColorRes != 0) {
            setTextColor(getResources().getColorStateList(SkinResources.resourceFor(getContext(), textColorRes, style)));
        }
        if (backgroundRes != 0) {
            setBackgroundResource(SkinResources.resourceFor(getContext(), backgroundRes, style));
        }
    }
}
