package com.ixlara.lite.main;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.other.sdcard.SDCardActivity;
import com.ixlara.lite.other.wifitransfer.WifiTransferActivity;
import com.ixlara.lite.shelf.ShelfFragment;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.widget.ShelfPopupWindow;
import com.ixlara.lite.widget.StorePopupWindow;

/**
 * 悬浮菜单：书架弹出排序和样式菜单，书城弹出频道菜单；书架工具栏打开本地导入和WiFi传书，编辑时打开详情或删除
 */
final class FabMenuHandler implements FabMenuListener {

    final MainActivity activity;

    FabMenuHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(int type) {
        if (type == -1) {
            new StorePopupWindow(activity, activity.storeMenuListener).show(activity.toolbar);
        } else {
            new ShelfPopupWindow(activity, activity.fabMenuItemListener).show(activity.toolbar);
        }
    }

    @Override
    public void onFloatToolBarItemClick(int index) {
        ShelfFragment shelf = activity.getShelfFragment();
        if (shelf == null) {
            return;
        }
        if (!IMReadApplication.isOffline) {
            ActivityNavigator.readyGo(activity, index == 0 ? SDCardActivity.class : WifiTransferActivity.class);
        } else if (index == 0) {
            shelf.onBookDetailClick();
        } else {
            shelf.onBookDelClick();
        }
    }
}
