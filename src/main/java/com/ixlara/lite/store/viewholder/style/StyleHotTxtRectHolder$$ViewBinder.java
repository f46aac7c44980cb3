/*
 * Copies four views from the bound layout into a StyleHotTxtRectHolder's fields by resource id,
 * and clears those fields on unbind so the holder keeps no view references.
 */
package com.ixlara.lite.store.viewholder.style;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.lite.R;

public class StyleHotTxtRectHolder$$ViewBinder<T extends StyleHotTxtRectHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so each of
    // these ids must exist in the layout this holder is bound to.
    view = finder.findRequiredView(source, R.id.smContentView, "field 'styleBaseContent'");
    target.styleBaseContent = finder.castView(view, R.id.smContentView, "field 'styleBaseContent'");
    view = finder.findRequiredView(source, R.id.lt_title, "field 'ltTitle'");
    target.ltTitle = finder.castView(view, R.id.lt_title, "field 'ltTitle'");
    view = finder.findRequiredView(source, R.id.lt_style_card_view, "field 'ltCardView'");
    target.ltCardView = finder.castView(view, R.id.lt_style_card_view, "field 'ltCardView'");
    view = finder.findRequiredView(source, R.id.lt_card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.lt_card_view, "field 'cardView'");
  }

  @Override public void unbind(T target) {
    target.styleBaseContent = null;
    target.ltTitle = null;
    target.ltCardView = null;
    target.cardView = null;
  }
}
