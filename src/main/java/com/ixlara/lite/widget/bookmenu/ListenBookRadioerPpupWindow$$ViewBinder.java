/*
 * Binds the popup's one RecyclerView into radioList and nulls it on unbind. The popup calls
 * ButterKnife.bind on its inflated root before it uses radioList.
 */
package com.ixlara.lite.widget.bookmenu;

import butterknife.ButterKnife;

import com.ixlara.lite.R;

public class ListenBookRadioerPpupWindow$$ViewBinder<T extends ListenBookRadioerPpupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.radioList = finder.castView(finder.findRequiredView(source, R.id.radio_list, "field 'radioList'"), R.id.radio_list, "field 'radioList'");
  }

  @Override public void unbind(T target) {
    target.radioList = null;
  }
}
