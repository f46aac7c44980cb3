/*
 * Binding helper used by ButterKnife.bind(this, contentView) in ShelfPopupWindow to fill the
 * popup's twelve annotated fields from its inflated layout and to clear them again. bind looks up
 * each id inside source and casts the found view to the field's declared type. unbind writes null
 * back to the same fields. The fields are package-private, which lets this class in the same
 * package assign them directly.
 */
package com.ixlara.lite.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class ShelfPopupWindow$$ViewBinder<T extends ShelfPopupWindow> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.nearRead = finder.castView((View) finder.findRequiredView(source, R.id.near_read, "field 'nearRead'"), R.id.near_read, "field 'nearRead'");
    target.progressRead = finder.castView((View) finder.findRequiredView(source, R.id.progress_read, "field 'progressRead'"), R.id.progress_read, "field 'progressRead'");
    target.bookName = finder.castView((View) finder.findRequiredView(source, R.id.book_name, "field 'bookName'"), R.id.book_name, "field 'bookName'");
    target.add_time = finder.castView((View) finder.findRequiredView(source, R.id.add_time, "field 'add_time'"), R.id.add_time, "field 'add_time'");
    target.popCard = finder.castView((View) finder.findRequiredView(source, R.id.pop_card, "field 'popCard'"), R.id.pop_card, "field 'popCard'");
    target.popList = finder.castView((View) finder.findRequiredView(source, R.id.pop_list, "field 'popList'"), R.id.pop_list, "field 'popList'");
    target.popCardView = finder.castView((View) finder.findRequiredView(source, R.id.pop_card_view, "field 'popCardView'"), R.id.pop_card_view, "field 'popCardView'");
    target.popLayout = finder.castView((View) finder.findRequiredView(source, R.id.pop_layout, "field 'popLayout'"), R.id.pop_layout, "field 'popLayout'");
    target.nearReadImg = finder.castView((View) finder.findRequiredView(source, R.id.near_read_img, "field 'nearReadImg'"), R.id.near_read_img, "field 'nearReadImg'");
    target.progressReadImg = finder.castView((View) finder.findRequiredView(source, R.id.progress_read_img, "field 'progressReadImg'"), R.id.progress_read_img, "field 'progressReadImg'");
    target.bookNameImg = finder.castView((View) finder.findRequiredView(source, R.id.book_name_img, "field 'bookNameImg'"), R.id.book_name_img, "field 'bookNameImg'");
    target.addTimeImg = finder.castView((View) finder.findRequiredView(source, R.id.add_time_img, "field 'addTimeImg'"), R.id.add_time_img, "field 'addTimeImg'");
  }

  /**
   * Drops every view reference so the popup no longer holds the layout, and any field read after
   * this is null.
   */
  @Override public void unbind(T target) {
    target.nearRead = null;
    target.progressRead = null;
    target.bookName = null;
    target.add_time = null;
    target.popCard = null;
    target.popList = null;
    target.popCardView = null;
    target.popLayout = null;
    target.nearReadImg = null;
    target.progressReadImg = null;
    target.bookNameImg = null;
    target.addTimeImg = null;
  }
}
