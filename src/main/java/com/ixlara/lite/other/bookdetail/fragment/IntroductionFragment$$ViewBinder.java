/*
 * Binds the introduction fragment's text view and its container to views found by id in a source
 * object, and sets both fields back to null on unbind.
 */
package com.ixlara.lite.other.bookdetail.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class IntroductionFragment$$ViewBinder<T extends com.ixlara.lite.other.bookdetail.fragment.IntroductionFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.book_content, "field 'bookContent'");
    target.bookContent = finder.castView(view, R.id.book_content, "field 'bookContent'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    // Once bookContent is null again, the fragment's check on that field makes it bind the views
    // anew.
    target.bookContent = null;
    target.content = null;
  }
}
