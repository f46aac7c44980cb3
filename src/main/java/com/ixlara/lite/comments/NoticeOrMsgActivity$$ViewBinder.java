/*
 * ButterKnife binder that fills the view fields of NoticeOrMsgActivity from its layout and clears
 * them again. The bind method looks up each of six ids as a required view and casts it to the
 * field's type, and unbind sets the same six fields back to null. The layout must contain every
 * id, since each lookup is a required one.
 */
package com.ixlara.lite.comments;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.lite.R;

public class NoticeOrMsgActivity$$ViewBinder<T extends NoticeOrMsgActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup passes a description naming its field, so an id missing from the layout is
   * reported against that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");

    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");

    view = finder.findRequiredView(source, R.id.notice, "field 'notice'");
    target.notice = finder.castView(view, R.id.notice, "field 'notice'");

    view = finder.findRequiredView(source, R.id.msg, "field 'msg'");
    target.msg = finder.castView(view, R.id.msg, "field 'msg'");

    view = finder.findRequiredView(source, R.id.red_spot, "field 'red_spot'");
    target.red_spot = finder.castView(view, R.id.red_spot, "field 'red_spot'");
  }

  /**
   * Clears the fields so the activity no longer holds its views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appBarLayout = null;
    target.viewpager = null;
    target.notice = null;
    target.msg = null;
    target.red_spot = null;
  }
}
