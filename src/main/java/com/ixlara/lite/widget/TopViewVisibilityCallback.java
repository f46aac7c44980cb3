package com.ixlara.lite.widget;

/**
 * StickyNavLayout 顶部视图显示或滚出
 */
public interface TopViewVisibilityCallback {
    void changeVisibility(boolean visible);
}
