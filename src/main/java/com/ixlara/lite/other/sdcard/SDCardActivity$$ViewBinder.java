/*
 * Looks up each of the nine views that SDCardActivity's fields need from the source and stores
 * them on the target, then nulls those same nine fields on unbind. bind has to run before the
 * activity touches any of these fields, and unbind lets the activity drop its view references once
 * its views go away.
 */
package com.ixlara.lite.other.sdcard;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class SDCardActivity$$ViewBinder<T extends SDCardActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source, and the quoted text names the
   * field in that error. castView then casts to the field's declared type, so a layout whose view
   * type differs from the field fails here instead of later.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.txt_file_count, "field 'txtFileCount'");
    target.txtFileCount = finder.castView(view, R.id.txt_file_count, "field 'txtFileCount'");
    view = finder.findRequiredView(source, R.id.btn_all_choose, "field 'btnAllChoose'");
    target.btnAllChoose = finder.castView(view, R.id.btn_all_choose, "field 'btnAllChoose'");
    view = finder.findRequiredView(source, R.id.lt_btn_all_choose, "field 'ltBtnAllChoose'");
    target.ltBtnAllChoose = finder.castView(view, R.id.lt_btn_all_choose, "field 'ltBtnAllChoose'");
    view = finder.findRequiredView(source, R.id.bookRecyclerView, "field 'bookRecyclerView'");
    target.bookRecyclerView = finder.castView(view, R.id.bookRecyclerView, "field 'bookRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    view = finder.findRequiredView(source, R.id.lt_btn_finish, "field 'ltBtnFinish'");
    target.ltBtnFinish = finder.castView(view, R.id.lt_btn_finish, "field 'ltBtnFinish'");
    view = finder.findRequiredView(source, R.id.lt_sdcard_content, "field 'ltSdcardContent'");
    target.ltSdcardContent = finder.castView(view, R.id.lt_sdcard_content, "field 'ltSdcardContent'");
  }

  /**
   * Clears every field that bind set, in the same order, so any later access to these fields from
   * the activity sees null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appBarLayout = null;
    target.txtFileCount = null;
    target.btnAllChoose = null;
    target.ltBtnAllChoose = null;
    target.bookRecyclerView = null;
    target.btnFinish = null;
    target.ltBtnFinish = null;
    target.ltSdcardContent = null;
  }
}
