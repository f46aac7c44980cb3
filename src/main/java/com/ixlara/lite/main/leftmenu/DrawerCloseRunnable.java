/*
 * Background task that checks every 100 ms whether the left_menu drawer is still open, then sends
 * the clicked view's id to the menu's handler, so the click is handled after the drawer has
 * closed.
 */
package com.ixlara.lite.main.leftmenu;

import android.view.View;

import com.ixlara.lite.R;

final class DrawerCloseRunnable implements Runnable {
    final MenuClickListener listener;
    final View view;

    DrawerCloseRunnable(MenuClickListener _listener, View v) {
        listener = _listener;
        view = v;
    }

    @Override
    public final void run() {
        for (; listener.menuView.drawerLayout.isDrawerOpen(listener.menuView.drawerLayout.findViewById(R.id.left_menu)); )
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        listener.menuView.handler.sendEmptyMessage(view.getId());
    }
}
