/*
 * Binds a list row's text view and its surrounding layout into a MyViewHolder. ButterKnife.bind in
 * the holder's constructor runs this, so both fields are set before setContent can use them, and
 * the row layout must contain both ids.
 */
package com.ixlara.lite.widget.bookmenu;

import butterknife.ButterKnife;

import com.ixlara.lite.R;

public class ListenBookRadioerPpupWindow$MyViewHolder$$ViewBinder<T extends ListenBookRadioerPpupWindow$MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.radioer = finder.castView(finder.findRequiredView(source, R.id.radioer, "field 'radioer'"), R.id.radioer, "field 'radioer'");
    target.radioerly = finder.castView(finder.findRequiredView(source, R.id.radioerly, "field 'radioerly'"), R.id.radioerly, "field 'radioerly'");
  }

  @Override public void unbind(T target) {
    target.radioer = null;
    target.radioerly = null;
  }
}
