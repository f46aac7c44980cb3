package com.ixlara.lite.main;

/**
 * 悬浮菜单的点击
 */
public interface FabMenuListener {

    /**
     * 中间按钮
     *
     * @param type FABMenu 当前的类型（1019 书架，1020 书架编辑，-1 书城）
     */
    void onMenuClick(int type);

    /** 编辑时浮动工具栏的第 index 项（0 详情，1 删除） */
    void onFloatToolBarItemClick(int index);
}
