/*
 * Binds the card row's eleven views by resource id into BookShelfCardViewHolder's package-visible
 * fields, and clears those same fields on unbind. ButterKnife finds this binder through the
 * holder's class name, so each field listed here must match a @Bind declaration in the holder.
 */
package com.ixlara.lite.shelf.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ixlara.lite.R;

public class BookShelfCardViewHolder$$ViewBinder<T extends BookShelfCardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks the view up in source, failing with the quoted field description when the id
   * is absent, then casts it to the field's declared type; a layout lacking any of these ids
   * cannot be bound.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Reused for every lookup, so it only ever holds the view currently being cast.
    View view;
    view = finder.findRequiredView(source, R.id.img_book_cover, "field 'imgBookCover'");
    target.imgBookCover = finder.castView(view, R.id.img_book_cover, "field 'imgBookCover'");
    view = finder.findRequiredView(source, R.id.book_cover_view, "field 'bookCoverView'");
    target.bookCoverView = finder.castView(view, R.id.book_cover_view, "field 'bookCoverView'");
    view = finder.findRequiredView(source, R.id.down_progress, "field 'downProgress'");
    target.downProgress = finder.castView(view, R.id.down_progress, "field 'downProgress'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.local_book_type, "field 'localBookType'");
    target.localBookType = finder.castView(view, R.id.local_book_type, "field 'localBookType'");
    view = finder.findRequiredView(source, R.id.lt_loading_cover, "field 'ltLoadingCover'");
    target.ltLoadingCover = finder.castView(view, R.id.lt_loading_cover, "field 'ltLoadingCover'");
    view = finder.findRequiredView(source, R.id.local_book_name, "field 'localBookName'");
    target.localBookName = finder.castView(view, R.id.local_book_name, "field 'localBookName'");
    view = finder.findRequiredView(source, R.id.local_book_loading, "field 'localBookLoading'");
    target.localBookLoading = finder.castView(view, R.id.local_book_loading, "field 'localBookLoading'");
    view = finder.findRequiredView(source, R.id.lt_base_book, "field 'ltBaseBook'");
    target.ltBaseBook = finder.castView(view, R.id.lt_base_book, "field 'ltBaseBook'");
    view = finder.findRequiredView(source, R.id.lt_card_view, "field 'ltCardView'");
    target.ltCardView = finder.castView(view, R.id.lt_card_view, "field 'ltCardView'");
  }

  /**
   * Nulls every field set in bind so the holder stops referencing the row's views; using those
   * fields afterwards throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.imgBookCover = null;
    target.bookCoverView = null;
    target.downProgress = null;
    target.checkbox = null;
    target.progressbar = null;
    target.localBookType = null;
    target.ltLoadingCover = null;
    target.localBookName = null;
    target.localBookLoading = null;
    target.ltBaseBook = null;
    target.ltCardView = null;
  }
}
