package com.ixlara.corelibrary.skin.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixlara.corelibrary.skin.SkinManager;
import com.ixlara.corelibrary.skin.SkinStyle;

/**
 * 可换肤的 ImageView：图片和背景
 */
public class ImageView extends android.widget.ImageView implements SkinEnable {

    private int srcRes;
    private int backgroundRes;

    public ImageView(Context context) {
        this(context, null);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        srcRes = SkinResources.dayResource(attrs, "src");
        backgroundRes = SkinResources.dayResource(attrs, "background");
        if (SkinManager.getSkinStyle(context) == SkinStyle.Dark) {
            setSkinStyle(SkinStyle.Dark);
        }
    }

    @Override
    public void setSkinStyle(SkinStyle style) {
        if (srcRes != 0) {
            setImageResource(SkinResources.resourceFor(getContext(), srcRes, style));
        }
        if (backgroundRes != 0) {
            setBackgroundResource(SkinResources.resourceFor(getContext(), backgroundRes, style));
        }
    }
}
