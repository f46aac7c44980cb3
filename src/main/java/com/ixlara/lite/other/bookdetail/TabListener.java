/*
 * Keeps the detail screen's tabs and view pager in step: selecting a tab moves the pager to that
 * position with smooth scrolling. Reselecting the tab at position 1, when its adapter page is a
 * ChaptersFragment, flips that fragment's chapter order. It then sets the activity's title image
 * to the ascending or descending catalog drawable in the activity's color theme.
 */
package com.ixlara.lite.other.bookdetail;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.ixlara.lite.other.bookdetail.fragment.ChaptersFragment;
import com.ixlara.lite.widget.bookmenu.BookMenuDrawables;

final class TabListener implements TabLayout.OnTabSelectedListener {
  private final BookDetailActivity activity;

  TabListener(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTabReselected(TabLayout.Tab tab) {
    if (tab.getPosition() == 1) {
      final Fragment fragment = activity.adapter.getItem(tab.getPosition());
      if ((fragment != null) && (fragment instanceof ChaptersFragment)) {
        ((ChaptersFragment) fragment).changeOrderType();
        for (int i = 0; i < activity.titles.size(); i++) {
          if (i == 1) {
            // Any order type that contains "asc" counts as ascending; anything else gets the
            // descending drawable.
            if (((ChaptersFragment) fragment).getOrderType().contains("asc")) {
              activity.ImgTitle.setImageDrawable(
                BookMenuDrawables.getSlideCatalogsAsc(activity.getContext(), activity.colorTheme));
            } else {
              activity.ImgTitle.setImageDrawable(
                BookMenuDrawables.getSlideCatalogsDesc(activity.getContext(), activity.colorTheme));
            }
          }
        }
      }
    }
  }

  @Override
  public final void onTabSelected(TabLayout.Tab tab) {
    activity.viewpager.setCurrentItem(tab.getPosition(), true);
  }

  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {
  }
}
