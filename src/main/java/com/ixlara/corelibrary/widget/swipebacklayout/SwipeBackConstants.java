package com.ixlara.corelibrary.widget.swipebacklayout;

/**
 * 界面的侧滑返回方式（BaseActivity.swipeBackType）
 */
public final class SwipeBackConstants {
    public static final int SWIP_NULL = 0;
    public static final int SWIP_LEFT = 1;
    public static final int SWIP_TOP = 2;
}
