package com.ixlara.lite.widget;

import android.view.View;

/**
 * 书架菜单：列表样式
 */
final class PopListClickListener implements View.OnClickListener {

    final ShelfPopupWindow popupWindow;
    final ShelfMenuListener listener;

    PopListClickListener(ShelfPopupWindow popupWindow, ShelfMenuListener listener) {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onShelfMenuClick(22);
        }
    }
}
