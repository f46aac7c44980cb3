/*
 * Keeps the catalog/bookmark TabLayout, the ViewPager and the widget's header views in step.
 * Selecting a tab flips the selected flags on the catalog text, the order icon and the bookmark
 * text, then scrolls the pager to the same index. Tapping the already-selected catalog tab again
 * asks the presenter to change the catalog order. It reads and changes BookMenuWidget fields
 * directly, and only presenter is null-checked, so the other fields must be set when tab events
 * arrive.
 */
package com.ixlara.lite.widget.bookmenu;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * 目录和书签标签页的切换监听
 */

final class BookMenuTabListener implements TabLayout.OnTabSelectedListener {
    final ViewPager pager;
    final BookMenuWidget widget;

    BookMenuTabListener(BookMenuWidget widget, ViewPager pager) {
        this.widget = widget;
        this.pager = pager;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Only position 0 reacts: reselecting the bookmark tab does nothing, and so does any
        // reselect while the presenter is null.
        if(position == 0) {
            if(this.widget.presenter != null) {
                if(this.widget.presenter.getOrderType().equals("asc")) {
                    // The icon is chosen from the order type read before changeCatalogsOrder runs:
                    // "asc" gets getSlideCatalogsDesc and any other value gets
                    // getSlideCatalogsAsc.
                    this.widget.orderIcon.setImageDrawable(BookMenuDrawables.getSlideCatalogsDesc(this.widget.getContext(), this.widget.menuTheme));
                } else {
                    this.widget.orderIcon.setImageDrawable(BookMenuDrawables.getSlideCatalogsAsc(this.widget.getContext(), this.widget.menuTheme));
                }

                // The widget is prepared and its list is cleared before the presenter is asked to
                // reorder this bookId with the argument 1.
                this.widget.prepareCatalogReorder();
                this.widget.resetCatalogList();
                this.widget.presenter.changeCatalogsOrder(this.widget.bookId, 1);
            }

        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch(tab.getPosition()) {
            case 0:
                this.widget.catalogTabText.setSelected(true);
                this.widget.orderIcon.setSelected(true);
                this.widget.bookmarkTabText.setSelected(false);
                break;
            case 1:
                this.widget.catalogTabText.setSelected(false);
                this.widget.orderIcon.setSelected(false);
                this.widget.bookmarkTabText.setSelected(true);
        }

        // Runs for any position with a smooth scroll; positions other than 0 and 1 move the pager
        // but leave the selected flags unchanged.
        this.pager.setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }


}
