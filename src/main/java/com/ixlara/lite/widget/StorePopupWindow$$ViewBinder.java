/*
 * Binding helper used by ButterKnife.bind(this, contentView) in StorePopupWindow. bind finds the
 * six bound views by id in the inflated store menu and casts each to its field type, throwing with
 * the quoted field name if an id is missing. unbind sets the same six fields back to null.
 */
package com.ixlara.lite.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class StorePopupWindow$$ViewBinder<T extends StorePopupWindow> implements ViewBinder<T> {
  /**
   * Runs in the popup constructor before any of these fields is read.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.btn1 = finder.castView((View) finder.findRequiredView(source, R.id.btn_1, "field 'btn1'"), R.id.btn_1, "field 'btn1'");
    target.btn2 = finder.castView((View) finder.findRequiredView(source, R.id.btn_2, "field 'btn2'"), R.id.btn_2, "field 'btn2'");
    target.btn3 = finder.castView((View) finder.findRequiredView(source, R.id.btn_3, "field 'btn3'"), R.id.btn_3, "field 'btn3'");
    target.btn4 = finder.castView((View) finder.findRequiredView(source, R.id.btn_4, "field 'btn4'"), R.id.btn_4, "field 'btn4'");
    target.popCardView = finder.castView((View) finder.findRequiredView(source, R.id.pop_card_view, "field 'popCardView'"), R.id.pop_card_view, "field 'popCardView'");
    target.popLayout = finder.castView((View) finder.findRequiredView(source, R.id.pop_layout, "field 'popLayout'"), R.id.pop_layout, "field 'popLayout'");
  }

  @Override public void unbind(T target) {
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.popCardView = null;
    target.popLayout = null;
  }
}
