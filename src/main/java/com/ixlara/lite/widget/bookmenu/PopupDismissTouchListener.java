/*
 * Dismisses the more-options popup when a touch with action code 1 lands above the top edge of its
 * pop_layout view, which is looked up again on each touch.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.MotionEvent;
import android.view.View;

import com.ixlara.lite.R;

/**
 * 阅读器菜单触摸外部消失的监听
 */

final class PopupDismissTouchListener implements View.OnTouchListener {
    final BookMenuMorePopupWindow window;
    final View anchorView;

    PopupDismissTouchListener(BookMenuMorePopupWindow window, View anchorView) {
        this.window = window;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
            View popLayout = this.anchorView.findViewById(R.id.pop_layout);
            int top = popLayout.getTop();

            int y = (int)event.getY();
            if (event.getAction() == 1 && y < top) {
                this.window.dismiss();
            }


        // Returning true consumes every touch, including touches inside the layout.
        return true;
    }
}
