/*
 * Binds the five view fields of a search-history ViewHolder to child views of the given source,
 * looked up by resource id, and clears them again on unbind. Each lookup goes through
 * findRequiredView, so a missing id makes the bind throw instead of leaving a null field. castView
 * then converts the view to the field's declared type.
 */
package com.ixlara.lite.other.search.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

/**
 * butterKnife viewbind search history view
 *
 */
public class SearchHistoryAdapter$ViewHolder$$ViewBinder<T extends SearchHistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_title_name, "field 'baseTitleName'");
    target.baseTitleName = finder.castView(view, R.id.base_title_name, "field 'baseTitleName'");
    view = finder.findRequiredView(source, R.id.btn_batch, "field 'btnBatch'");
    target.btnBatch = finder.castView(view, R.id.btn_batch, "field 'btnBatch'");
    view = finder.findRequiredView(source, R.id.style_mark_view, "field 'styleMarkView'");
    target.styleMarkView = finder.castView(view, R.id.style_mark_view, "field 'styleMarkView'");
    view = finder.findRequiredView(source, R.id.lt_style_card_view, "field 'ltCardView'");
    target.ltCardView = finder.castView(view, R.id.lt_style_card_view, "field 'ltCardView'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'card_view'");
    target.card_view = finder.castView(view, R.id.card_view, "field 'card_view'");
  }

  /**
   * Nulls every field set in bind so the holder stops referencing views. Any field added to bind
   * needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.baseTitleName = null;
    target.btnBatch = null;
    target.styleMarkView = null;
    target.ltCardView = null;
    target.card_view = null;
  }
}
