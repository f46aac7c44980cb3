/*
 * Maps app bar scroll offsets to one of three CollapseState values stored on the activity, and
 * restyles the toolbar only when that state changes. An offset of zero means fully expanded. An
 * absolute offset at or past the total scroll range means collapsed, and anything in between is
 * intermediate. Each branch checks activity.state first, so repeated callbacks within the same
 * range do nothing.
 */
package com.ixlara.lite.discovery.activity;

import android.support.design.widget.AppBarLayout;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;

final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final BookListActivity activity;

    ToolbarOffsetListener(BookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (activity.state != CollapseState.EXPANDED) {
                activity.state = CollapseState.EXPANDED;
                activity.collapsingToolbar.setTitle("");
                appBarLayout.setBackgroundResource(R.color.transparent);
                activity.toolbar.setBackgroundResource(R.color.transparent);
                appBarLayout.setBackgroundResource(R.color.transparent);
                activity.toolbar.setBackgroundResource(R.color.transparent);
                if(!activity.fab.isShown()){
                    activity.fab.show();
                }
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (activity.state != CollapseState.COLLAPSED) {
                if (IMReadApplication.isDarkTheme) {
                    activity.toolbar.setBackgroundResource(R.color.color_primary);
                } else {
                    activity.toolbar.setBackgroundResource(R.color.colorPrimary);
                }
                activity.collapsingToolbar.setTitle("书单详情");
                activity.state = CollapseState.COLLAPSED;
            }
        } else {
            // The fab is hidden while the bar is partly scrolled and is shown again only on
            // reaching full expansion, not on collapse.
            if (activity.state != CollapseState.INTERNEDIATE) {
                if (activity.fab.isShown()) {
                    activity.fab.hide();
                }
                activity.collapsingToolbar.setTitle("");
                activity.state = CollapseState.INTERNEDIATE;
                appBarLayout.setBackgroundResource(R.color.transparent);
                activity.toolbar.setBackgroundResource(R.color.transparent);
            }
        }
    }
}
