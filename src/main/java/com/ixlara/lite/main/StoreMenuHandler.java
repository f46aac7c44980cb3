package com.ixlara.lite.main;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.main.leftmenu.Action;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.widget.StoreMenuListener;

/**
 * 书城菜单换了频道：保存并重新载入书城
 */
final class StoreMenuHandler implements StoreMenuListener {

    final MainActivity activity;

    StoreMenuHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStoreTypeClick(String storeType) {
        if (!storeType.equals(AdHelper.getStoreType())) {
            AdHelper.setStoreType(storeType);
            IMReadApplication.needReloadStore = true;
            activity.onItemClick(Action.ACTION_STORE);
        }
    }
}
