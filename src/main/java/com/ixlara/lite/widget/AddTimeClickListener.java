package com.ixlara.lite.widget;

import android.view.View;

import com.ixlara.corelibrary.utils.PreferenceUtils;

/**
 * 书架菜单：按加入时间排序；再点一次当前的排序则倒序
 */
final class AddTimeClickListener implements View.OnClickListener {

    final ShelfPopupWindow popupWindow;
    final ShelfMenuListener listener;

    AddTimeClickListener(ShelfPopupWindow popupWindow, ShelfMenuListener listener) {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        if (PreferenceUtils.getInt("BOOK_SHELF_SORTING_TYPE", 23) == 31) {
            PreferenceUtils.putBoolean("ADD_TIME", !PreferenceUtils.getBoolean("ADD_TIME", false));
        }
        if (listener != null) {
            listener.onShelfMenuClick(31);
        }
    }
}
