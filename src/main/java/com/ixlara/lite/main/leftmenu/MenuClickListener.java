/*
 * Click listener shared by the left-menu items. When a drawer is attached, it closes the drawer
 * and starts a DrawerCloseRunnable thread that forwards the clicked view's id once the drawer has
 * closed. Otherwise clicks are ignored.
 */
package com.ixlara.lite.main.leftmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.R;

final class MenuClickListener extends OnRetryListener {

    final LeftMenuView menuView;

    MenuClickListener(LeftMenuView _menuView) {
        super();
        menuView = _menuView;
    }

    @Override
    public final void onClickEffective(View v) {
        if (menuView.drawerLayout != null) {
            /**
             *  一个线程等待抽屉关闭后再发送消息响应点击事件
             */
            menuView.drawerLayout.closeDrawer(menuView.drawerLayout.findViewById(R.id.left_menu));
            new Thread(new DrawerCloseRunnable(this, v)).start();
        }
    }
}
