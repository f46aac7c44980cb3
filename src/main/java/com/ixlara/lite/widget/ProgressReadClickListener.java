package com.ixlara.lite.widget;

import android.view.View;

import com.ixlara.corelibrary.utils.PreferenceUtils;

/**
 * 书架菜单：按阅读进度排序；再点一次当前的排序则倒序
 */
final class ProgressReadClickListener implements View.OnClickListener {

    final ShelfPopupWindow popupWindow;
    final ShelfMenuListener listener;

    ProgressReadClickListener(ShelfPopupWindow popupWindow, ShelfMenuListener listener) {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        if (PreferenceUtils.getInt("BOOK_SHELF_SORTING_TYPE", 23) == 24) {
            PreferenceUtils.putBoolean("ISPROGRESS", !PreferenceUtils.getBoolean("ISPROGRESS", false));
        }
        if (listener != null) {
            listener.onShelfMenuClick(24);
        }
    }
}
