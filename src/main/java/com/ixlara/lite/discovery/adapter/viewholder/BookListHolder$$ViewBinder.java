/*
 * Connects the seven BookListHolder view fields to views in the book-list card layout, then clears
 * them on unbind. Each id is looked up with findRequiredView, which fails if the layout lacks it,
 * then cast to the field's type. unbind sets all seven fields to null, so the holder no longer
 * holds the card's views.
 */
package com.ixlara.lite.discovery.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class BookListHolder$$ViewBinder<T extends BookListHolder> implements ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rang_image, "field 'rangImage'");
    target.rangImage = finder.castView(view, R.id.rang_image, "field 'rangImage'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.img_coll, "field 'imgColl'");
    target.imgColl = finder.castView(view, R.id.img_coll, "field 'imgColl'");
    view = finder.findRequiredView(source, R.id.text_coll, "field 'textColl'");
    target.textColl = finder.castView(view, R.id.text_coll, "field 'textColl'");
    view = finder.findRequiredView(source, R.id.img_count, "field 'imgCount'");
    target.imgCount = finder.castView(view, R.id.img_count, "field 'imgCount'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    // lt_rank_new is the container that BookListHolder gives its click listener.
    view = finder.findRequiredView(source, R.id.lt_rank_new, "field 'ltRankNew'");
    target.ltRankNew = finder.castView(view, R.id.lt_rank_new, "field 'ltRankNew'");
  }

  /**
   * Must clear exactly the fields bind sets, so both lists change together.
   */
  @Override public void unbind(T target) {
    target.rangImage = null;
    target.textContent = null;
    target.imgColl = null;
    target.textColl = null;
    target.imgCount = null;
    target.textCount = null;
    target.ltRankNew = null;
  }
}
