package com.ixlara.corelibrary.widget.rippleview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 点击水波纹（balysv/material-ripple 的 MaterialRippleLayout）
 */
public class MaterialRippleLayout extends com.balysv.materialripple.MaterialRippleLayout {

    public MaterialRippleLayout(Context context) {
        super(context);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
