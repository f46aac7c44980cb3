/*
 * Finds the required view with id store_view_pager in the source and casts it into the target
 * fragment's storeViewPager field. unbind sets that field back to null.
 */
package com.ixlara.lite.discovery.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.lite.R;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_view_pager, "field 'storeViewPager'");
    target.storeViewPager = finder.castView(view, R.id.store_view_pager, "field 'storeViewPager'");
  }

  @Override public void unbind(T target) {
    target.storeViewPager = null;
  }
}
