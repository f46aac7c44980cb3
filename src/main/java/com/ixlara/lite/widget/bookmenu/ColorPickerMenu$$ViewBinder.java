/*
 * Connects ColorPickerMenu's four bound fields to views in the given source, casting each to its
 * declared type. unbind sets the same fields back to null.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;
import com.ixlara.lite.widget.colorpicker.UniversalColorView;

public class ColorPickerMenu$$ViewBinder<T extends ColorPickerMenu> implements ViewBinder<T> {
  /**
   * If any of the four ids is missing from the source, findRequiredView fails and names the field.
   * initView then never goes on to add listeners to a null button or picker.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_set_bg, "field 'btnSetBg'");
    target.btnSetBg = finder.castView(view, R.id.btn_set_bg, "field 'btnSetBg'");
    view = finder.findRequiredView(source, R.id.btn_set_txt, "field 'btnSetTxt'");
    target.btnSetTxt = finder.castView(view, R.id.btn_set_txt, "field 'btnSetTxt'");
    view = finder.findRequiredView(source, R.id.lt_bg_card, "field 'ltBgCard'");
    target.ltBgCard = finder.castView(view, R.id.lt_bg_card, "field 'ltBgCard'");
    view = finder.findRequiredView(source, R.id.color_picker_view, "field 'colorPickerView'");
    target.colorPickerView = finder.castView(view, R.id.color_picker_view, "field 'colorPickerView'");
  }

  @Override public void unbind(T target) {
    target.btnSetBg = null;
    target.btnSetTxt = null;
    target.ltBgCard = null;
    target.colorPickerView = null;
  }
}
