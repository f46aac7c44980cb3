package com.ixlara.lite.main.leftmenu;

/**
 * 侧滑菜单的动作
 */
public final class Action {
    public static final int ACTION_SHELF = 1;
    public static final int ACTION_STORE = 2;
    public static final int ACTION_NEAREST = 3;
    public static final int ACTION_BOOKMARK = 4;
    public static final int ACTION_AIDOU = 5;
    public static final int ACTION_BOUGTH = 6;
    public static final int ACTION_SET = 7;
}
