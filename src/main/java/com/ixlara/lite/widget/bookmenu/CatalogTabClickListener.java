package com.ixlara.lite.widget.bookmenu;

import android.view.View;

/**
 * 菜单底部目录标签的点击事件
 */

final class CatalogTabClickListener implements View.OnClickListener {
    final BookMenuWidget widget;

    CatalogTabClickListener(BookMenuWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        this.widget.showCatalogPanel();
    }
}
