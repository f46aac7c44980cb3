package com.ixlara.lite.widget;

import android.view.View;

/**
 * 书城菜单的第 1 个频道
 */
final class StoreBtn1ClickListener implements View.OnClickListener {

    final StorePopupWindow popupWindow;
    final StoreMenuListener listener;

    StoreBtn1ClickListener(StorePopupWindow popupWindow, StoreMenuListener listener) {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onStoreTypeClick("1");
        }
    }
}
