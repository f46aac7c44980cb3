/*
 * ButterKnife binder for ReadsViewHolder. bind finds each of the six @Bind views by id in the card
 * layout, casts it to the field's type and stores it in the holder. unbind sets the same fields
 * back to null.
 */
package com.ixlara.lite.other.bookdetail.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class ReadsViewHolder$$ViewBinder<T extends ReadsViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, final Object source) {
    // findRequiredView throws when an id is missing, naming the field, and castView throws when a
    // view has the wrong class. So lt_discovery_book_view must supply all six ids with matching
    // view types.
    target.bookIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.book_icon, "field 'bookIcon'"), R.id.book_icon, "field 'bookIcon'");
    target.bookName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.book_name, "field 'bookName'"), R.id.book_name, "field 'bookName'");
    target.author = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.author, "field 'author'"), R.id.author, "field 'author'");
    target.intro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.intro, "field 'intro'"), R.id.intro, "field 'intro'");
    target.ltSingleImgBook = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lt_single_img_book, "field 'ltSingleImgBook'"), R.id.lt_single_img_book, "field 'ltSingleImgBook'");
    target.ltBgDiscovery = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.lt_bg_discovery, "field 'ltBgDiscovery'"), R.id.lt_bg_discovery, "field 'ltBgDiscovery'");
  }

  @Override
  public void unbind(final T target) {
    // Clearing the fields drops the holder's references to the card's views.
    target.bookIcon = null;
    target.bookName = null;
    target.author = null;
    target.intro = null;
    target.ltSingleImgBook = null;
    target.ltBgDiscovery = null;
  }
}
