package com.ixlara.lite.main.leftmenu.presenter;

/**
 * 侧滑菜单的数据
 */
public interface LeftMenuUi {

    void initLeftMenuView();

    /** 重新取用户信息并刷新头部 */
    void updateHeaderView();

    void updateLeftView();
}
