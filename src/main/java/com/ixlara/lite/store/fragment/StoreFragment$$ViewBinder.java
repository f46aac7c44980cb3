/*
 * Binds the store_view_pager view from the source into the target's storeViewPager field, and
 * clears that field again on unbind.
 */
package com.ixlara.lite.store.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class StoreFragment$$ViewBinder<T extends StoreFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_view_pager, "field 'storeViewPager'");
    target.storeViewPager = finder.castView(view, R.id.store_view_pager, "field 'storeViewPager'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference lets the pager view be released once the fragment's view is gone.
    target.storeViewPager = null;
  }
}
