package com.ixlara.lite.widget;

import android.view.View;

import com.ixlara.corelibrary.utils.PreferenceUtils;

/**
 * 书架菜单：按最近阅读排序；再点一次当前的排序则倒序
 */
final class NearReadClickListener implements View.OnClickListener {

    final ShelfPopupWindow popupWindow;
    final ShelfMenuListener listener;

    NearReadClickListener(ShelfPopupWindow popupWindow, ShelfMenuListener listener) {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        if (PreferenceUtils.getInt("BOOK_SHELF_SORTING_TYPE", 23) == 23) {
            PreferenceUtils.putBoolean("ISNEARREAD", !PreferenceUtils.getBoolean("ISNEARREAD", false));
        }
        if (listener != null) {
            listener.onShelfMenuClick(23);
        }
    }
}
