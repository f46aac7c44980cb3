package com.ixlara.corelibrary.skin.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixlara.corelibrary.skin.SkinManager;
import com.ixlara.corelibrary.skin.SkinStyle;

/**
 * 可换肤的 RelativeLayout：背景
 */
public class RelativeLayout extends android.widget.RelativeLayout implements SkinEnable {

    private int backgroundRes;

    public RelativeLayout(Context context) {
        this(context, null);
    }

    public RelativeLayout(Context context, AttributeSet attrs) {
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
