/*
 * Binds the nine views of BookContentActivity's layout to its fields and clears them again. bind
 * has to run after the layout is set, because each lookup is by resource id in the given source.
 * unbind nulls the same nine fields, so the activity keeps no view references afterwards.
 */
package com.ixlara.lite.other.bookcontent;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class BookContentActivity$$ViewBinder<T extends BookContentActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The one local view is reused for each lookup. findRequiredView fails with the quoted field
    // description if an id is absent, and castView casts the found view to the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.read_content_view, "field 'readContentView'");
    target.readContentView = finder.castView(view, R.id.read_content_view, "field 'readContentView'");
    view = finder.findRequiredView(source, R.id.lt_content, "field 'ltContent'");
    target.ltContent = finder.castView(view, R.id.lt_content, "field 'ltContent'");
    view = finder.findRequiredView(source, R.id.book_menu_widget, "field 'bookMenuWidget'");
    target.bookMenuWidget = finder.castView(view, R.id.book_menu_widget, "field 'bookMenuWidget'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.book_fly_page, "field 'bookFlyPage'");
    target.bookFlyPage = finder.castView(view, R.id.book_fly_page, "field 'bookFlyPage'");
    view = finder.findRequiredView(source, R.id.message_info, "field 'messageInfo'");
    target.messageInfo = finder.castView(view, R.id.message_info, "field 'messageInfo'");
    view = finder.findRequiredView(source, R.id.message_icon, "field 'messageIcon'");
    target.messageIcon = finder.castView(view, R.id.message_icon, "field 'messageIcon'");
    view = finder.findRequiredView(source, R.id.goto_btn, "field 'gotoBtn'");
    target.gotoBtn = finder.castView(view, R.id.goto_btn, "field 'gotoBtn'");
    view = finder.findRequiredView(source, R.id.lt_failed_view, "field 'ltFailedView'");
    target.ltFailedView = finder.castView(view, R.id.lt_failed_view, "field 'ltFailedView'");
  }

  @Override public void unbind(T target) {
    // Every field set in bind is cleared here in the same order, so a field added to bind needs a
    // matching line here.
    target.readContentView = null;
    target.ltContent = null;
    target.bookMenuWidget = null;
    target.progressBar = null;
    target.bookFlyPage = null;
    target.messageInfo = null;
    target.messageIcon = null;
    target.gotoBtn = null;
    target.ltFailedView = null;
  }
}
