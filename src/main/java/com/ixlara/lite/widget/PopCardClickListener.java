package com.ixlara.lite.widget;

import android.view.View;

/**
 * 书架菜单：封面样式
 */
final class PopCardClickListener implements View.OnClickListener {

    final ShelfPopupWindow popupWindow;
    final ShelfMenuListener listener;

    PopCardClickListener(ShelfPopupWindow popupWindow, ShelfMenuListener listener) {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onShelfMenuClick(21);
        }
    }
}
