/*
 * Binds the chapter list fragment's two view fields to views found by id in a source object, and
 * sets them back to null on unbind. bind must run before the fragment uses swipeTarget or
 * swipeLayout.
 */
package com.ixlara.lite.other.bookdetail.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.R;

public class ChaptersFragment$$ViewBinder<T extends com.ixlara.lite.other.bookdetail.fragment.ChaptersFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required and then cast to the field's declared type; the quoted
    // field name identifies the field if the lookup fails.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Once both fields are null, the fragment's null check on swipeTarget can tell that its views
    // need binding again.
    target.swipeTarget = null;
    target.swipeLayout = null;
  }
}
