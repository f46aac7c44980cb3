package com.ixlara.corelibrary.skin.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixlara.corelibrary.skin.SkinManager;
import com.ixlara.corelibrary.skin.SkinStyle;

/**
 * 可换肤的 FrameLayout：背景
 */
public class FrameLayout extends android.widget.FrameLayout implements SkinEnable {

    private int backgroundRes;

    public FrameLayout(Context context) {
        this(context, null);
    }

    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundRes = SkinResources.dayResource(attrs, "background");
        if (SkinManager.getSkinStyle(context) == SkinStyle.Dark) {
            setSkinStyle(SkinStyle.Dark);
        }
    }

    @Override
    public void setSkinStyle(SkinStyle style) {
        if (backgroundRes != 0) {
            setBackgroundResource(SkinResources.resourceFor(getContext(), backgroundRes, style));
        }
    }
}
