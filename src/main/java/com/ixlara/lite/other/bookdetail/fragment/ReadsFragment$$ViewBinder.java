/*
 * Binds the recommended reads fragment's list view and container to views found by id in a source
 * object, and clears both fields on unbind so the fragment can tell that it must bind again.
 */
package com.ixlara.lite.other.bookdetail.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class ReadsFragment$$ViewBinder<T extends com.ixlara.lite.other.bookdetail.fragment.ReadsFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The found view is cast to the field's declared list type.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.content = null;
  }
}
