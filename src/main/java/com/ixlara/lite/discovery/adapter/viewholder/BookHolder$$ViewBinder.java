/*
 * Connects the six BookHolder view fields to views in the book row by id, and clears them again.
 * bind looks up each id with findRequiredView, which fails if the inflated layout lacks that id,
 * then casts the view to the field's declared type. unbind sets every field back to null so the
 * holder stops referring to those views.
 */
package com.ixlara.lite.discovery.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class BookHolder$$ViewBinder<T extends BookHolder> implements ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.book_icon, "field 'bookIcon'");
    target.bookIcon = finder.castView(view, R.id.book_icon, "field 'bookIcon'");
    view = finder.findRequiredView(source, R.id.book_name, "field 'bookName'");
    target.bookName = finder.castView(view, R.id.book_name, "field 'bookName'");
    view = finder.findRequiredView(source, R.id.author, "field 'author'");
    target.author = finder.castView(view, R.id.author, "field 'author'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.intro, "field 'intro'");
    view = finder.findRequiredView(source, R.id.lt_single_img_book, "field 'ltSingleImgBook'");
    target.ltSingleImgBook = finder.castView(view, R.id.lt_single_img_book, "field 'ltSingleImgBook'");
    // The card container's id is lt_bg_discovery, but it is stored in the field named cardView.
    view = finder.findRequiredView(source, R.id.lt_bg_discovery, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.lt_bg_discovery, "field 'cardView'");
  }

  /**
   * Clears the same six fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.bookIcon = null;
    target.bookName = null;
    target.author = null;
    target.intro = null;
    target.ltSingleImgBook = null;
    target.cardView = null;
  }
}
