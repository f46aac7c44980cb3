/*
 * Assigns StyleBookListHolder's styleBaseContent and cardView from the source view by resource id,
 * and clears both on unbind. findRequiredView is handed each field's description for use in its
 * error when an id is missing.
 */
package com.ixlara.lite.store.viewholder.style;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class StyleBookListHolder$$ViewBinder<T extends com.ixlara.lite.store.viewholder.style.StyleBookListHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.styleBaseContent = finder.castView((View) finder.findRequiredView(source, R.id.smContentView, "field 'styleBaseContent'"), R.id.smContentView, "field 'styleBaseContent'");
    target.cardView = finder.castView((View) finder.findRequiredView(source, R.id.lt_card_view, "field 'cardView'"), R.id.lt_card_view, "field 'cardView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the bound views.
    target.styleBaseContent = null;
    target.cardView = null;
  }
}
