package com.ixlara.lite.widget;

/**
 * 书架菜单：排序（23 最近阅读，24 进度，25 书名，31 加入时间）或样式（21 封面，22 列表）
 */
public interface ShelfMenuListener {
    void onShelfMenuClick(int style);
}
