package com.ixlara.lite.main.leftmenu;

/**
 * 侧滑菜单的点击
 */
public interface LeftMenuListener {

    void onItemClick(int action);

    /**
     * @param isLogin 已登录时打开个人资料，否则打开登录
     */
    void userLogin(boolean isLogin);

    /** 日间、夜间切换 */
    void controllerTheme();
}
