package com.ixlara.lite.main;

import com.ixlara.lite.widget.ShelfMenuListener;

/**
 * 书架菜单选了排序或样式
 */
final class FabMenuItemListenerImpl implements ShelfMenuListener {

    final MainActivity activity;

    FabMenuItemListenerImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShelfMenuClick(int style) {
        activity.showShelfMainMenu(style);
    }
}
