package com.ixlara.lite.widget;

import android.view.View;

import com.ixlara.corelibrary.utils.PreferenceUtils;

/**
 * 书架菜单：按书名排序；再点一次当前的排序则倒序
 */
final class BookNameClickListener implements View.OnClickListener {

    final ShelfPopupWindow popupWindow;
    final ShelfMenuListener listener;

    BookNameClickListener(ShelfPopupWindow popupWindow, ShelfMenuListener listener) {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        if (PreferenceUtils.getInt("BOOK_SHELF_SORTING_TYPE", 23) == 25) {
            PreferenceUtils.putBoolean("ISSORTING", !PreferenceUtils.getBoolean("ISSORTING", false));
        }
        if (listener != null) {
            listener.onShelfMenuClick(25);
        }
    }
}
