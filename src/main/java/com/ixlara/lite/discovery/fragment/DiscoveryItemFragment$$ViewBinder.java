/*
 * Finds two required views in the source and casts them into a DiscoveryItemFragment: swipe_target
 * into swipeTarget and swipe_layout into swipeLayout. unbind sets both fields to null so the
 * fragment no longer holds them.
 */
package com.ixlara.lite.discovery.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.lite.R;

public class DiscoveryItemFragment$$ViewBinder<T extends DiscoveryItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
  }

  @Override public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeLayout = null;
  }
}
