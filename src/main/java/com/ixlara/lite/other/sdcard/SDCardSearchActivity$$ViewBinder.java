/*
 * Copies view references into SDCardSearchActivity. bind looks up fourteen views by id in the
 * given source and stores each one in the matching field of the target, and unbind sets those same
 * fields back to null. Both methods must list the same fields, so a view added to the activity
 * needs a line in each.
 */
package com.ixlara.lite.other.sdcard;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class SDCardSearchActivity$$ViewBinder<T extends SDCardSearchActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls first finds the view with the given id in source, which fails with an
   * exception when the id is absent. It then casts the view to the field's declared type, and the
   * quoted field name is used only in the error message. A missing or wrongly typed view therefore
   * stops binding at that field and leaves the later fields unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is stored in its field right after it
    // is found.
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.head_ll, "field 'headLl'");
    target.headLl = finder.castView(view, R.id.head_ll, "field 'headLl'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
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
    view = finder.findRequiredView(source, R.id.lt_content, "field 'ltContent'");
    target.ltContent = finder.castView(view, R.id.lt_content, "field 'ltContent'");
    view = finder.findRequiredView(source, R.id.lt_count_content, "field 'ltCountContent'");
    target.ltCountContent = finder.castView(view, R.id.lt_count_content, "field 'ltCountContent'");
  }

  /**
   * Drops every reference that bind set, so the activity no longer holds the views after it is
   * unbound. The fields are not checked before they are cleared.
   */
  @Override public void unbind(T target) {
    target.backImg = null;
    target.searchView = null;
    target.headLl = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.txtFileCount = null;
    target.btnAllChoose = null;
    target.ltBtnAllChoose = null;
    target.bookRecyclerView = null;
    target.btnFinish = null;
    target.ltBtnFinish = null;
    target.ltSdcardContent = null;
    target.ltContent = null;
    target.ltCountContent = null;
  }
}
