package com.ixlara.lite.widget;

import android.view.View;

/**
 * 书城菜单的第 4 个频道
 */
final class StoreBtn4ClickListener implements View.OnClickListener {

    final StorePopupWindow popupWindow;
    final StoreMenuListener listener;

    StoreBtn4ClickListener(StorePopupWindow popupWindow, StoreMenuListener listener) {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onStoreTypeClick("0");
        }
    }
}
