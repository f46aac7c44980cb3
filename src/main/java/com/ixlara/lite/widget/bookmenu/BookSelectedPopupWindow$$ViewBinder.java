/*
 * Connects the fourteen views of BookSelectedPopupWindow's inflated layout to its package-private
 * fields, then clears them again. bind looks up each id in the source with findRequiredView and
 * casts the view to the field's declared type through castView. unbind sets the same fields back
 * to null. bind has to run before anything reads those fields. BookSelectedPopupWindow arranges
 * this by calling ButterKnife.bind in its constructor, before the margin tweak and setData.
 */
package com.ixlara.lite.widget.bookmenu;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.corelibrary.widget.rippleview.MaterialRippleLayout;
import com.ixlara.lite.R;

public class BookSelectedPopupWindow$$ViewBinder<T extends BookSelectedPopupWindow> implements ViewBinder<T> {
  /**
   * Every lookup here is required. If an id is absent from the source, findRequiredView fails with
   * a message built from the quoted field description. A layout edit that drops a view therefore
   * surfaces here rather than as a later null. The single view local is reused across all fourteen
   * lookups.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pop_card_view, "field 'popCardView'");
    // castView turns a type mismatch into an error that again names the field, for example a
    // layout that declares something other than a CardView for pop_card_view.
    target.popCardView = finder.castView(view, R.id.pop_card_view, "field 'popCardView'");
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy'");
    target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'");
    view = finder.findRequiredView(source, R.id.btn_light, "field 'btnLight'");
    target.btnLight = finder.castView(view, R.id.btn_light, "field 'btnLight'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.lt_1, "field 'lt1'");
    target.lt1 = finder.castView(view, R.id.lt_1, "field 'lt1'");
    view = finder.findRequiredView(source, R.id.radio_color_1, "field 'radioColor1'");
    target.radioColor1 = finder.castView(view, R.id.radio_color_1, "field 'radioColor1'");
    view = finder.findRequiredView(source, R.id.radio_color_2, "field 'radioColor2'");
    target.radioColor2 = finder.castView(view, R.id.radio_color_2, "field 'radioColor2'");
    view = finder.findRequiredView(source, R.id.radio_color_3, "field 'radioColor3'");
    target.radioColor3 = finder.castView(view, R.id.radio_color_3, "field 'radioColor3'");
    view = finder.findRequiredView(source, R.id.radio_cancel, "field 'radioCancel'");
    target.radioCancel = finder.castView(view, R.id.radio_cancel, "field 'radioCancel'");
    view = finder.findRequiredView(source, R.id.lt_2, "field 'lt2'");
    target.lt2 = finder.castView(view, R.id.lt_2, "field 'lt2'");
    view = finder.findRequiredView(source, R.id.pop_layout, "field 'popLayout'");
    target.popLayout = finder.castView(view, R.id.pop_layout, "field 'popLayout'");
    view = finder.findRequiredView(source, R.id.lt_btn_copy, "field 'ltBtnCopy'");
    target.ltBtnCopy = finder.castView(view, R.id.lt_btn_copy, "field 'ltBtnCopy'");
    view = finder.findRequiredView(source, R.id.lt_btn_light, "field 'ltBtnLight'");
    target.ltBtnLight = finder.castView(view, R.id.lt_btn_light, "field 'ltBtnLight'");
    view = finder.findRequiredView(source, R.id.lt_btn_share, "field 'ltBtnShare'");
    target.ltBtnShare = finder.castView(view, R.id.lt_btn_share, "field 'ltBtnShare'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order. After this, any popup method that
   * touches them sees null.
   */
  @Override public void unbind(T target) {
    target.popCardView = null;
    target.btnCopy = null;
    target.btnLight = null;
    target.btnShare = null;
    target.lt1 = null;
    target.radioColor1 = null;
    target.radioColor2 = null;
    target.radioColor3 = null;
    target.radioCancel = null;
    target.lt2 = null;
    target.popLayout = null;
    target.ltBtnCopy = null;
    target.ltBtnLight = null;
    target.ltBtnShare = null;
  }
}
