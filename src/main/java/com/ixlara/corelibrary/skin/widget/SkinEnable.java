package com.ixlara.corelibrary.skin.widget;

import com.ixlara.corelibrary.skin.SkinStyle;

/**
 * 可换肤的控件
 */
public interface SkinEnable {
    void setSkinStyle(SkinStyle style);
}
