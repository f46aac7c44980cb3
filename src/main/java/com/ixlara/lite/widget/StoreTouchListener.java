package com.ixlara.lite.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点到菜单卡片外面时关闭菜单
 */
final class StoreTouchListener implements View.OnTouchListener {

    final StorePopupWindow popupWindow;
    final View contentView;

    StoreTouchListener(StorePopupWindow popupWindow, View contentView) {
        this.popupWindow = popupWindow;
        this.contentView = contentView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View card = contentView.findViewById(com.ixlara.lite.R.id.pop_layout);
        if (event.getAction() == MotionEvent.ACTION_UP && card != null
                && (event.getY() < card.getTop() || event.getY() > card.getBottom()
                || event.getX() < card.getLeft() || event.getX() > card.getRight())) {
            popupWindow.dismiss();
        }
        return true;
    }
}
