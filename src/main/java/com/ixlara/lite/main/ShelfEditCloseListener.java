package com.ixlara.lite.main;

import android.view.View;

/**
 * 关闭书架的编辑状态
 */
final class ShelfEditCloseListener implements View.OnClickListener {

    final MainActivity activity;

    ShelfEditCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showShelfMainMenu(26);
    }
}
