package com.ixlara.corelibrary.widget.seekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 可以设置进度、背景和滑块颜色的 SeekBar
 */
public class SeekBarCompat extends SeekBar {

    public SeekBarCompat(Context context) {
        this(context, null);
    }

    public SeekBarCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressColor(int color) {
        tintLayer(android.R.id.progress, color);
    }

    public void setProgressBackgroundColor(int color) {
        tintLayer(android.R.id.background, color);
    }

    public void setThumbColor(int color) {
        setThumbTintList(ColorStateList.valueOf(color));
    }

    private void tintLayer(int layerId, int color) {
        Drawable drawable = getProgressDrawable();
        if (drawable instanceof LayerDrawable) {
            Drawable layer = ((LayerDrawable) drawable).findDrawableByLayerId(layerId);
            if (layer != null) {
                layer.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        } else if (drawable != null && layerId == android.R.id.progress) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        invalidate();
    }
}
