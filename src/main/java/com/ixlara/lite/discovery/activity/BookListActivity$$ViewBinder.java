/*
 * Binds seventeen views from a layout source onto the matching fields of a BookListActivity, and
 * clears them again. bind looks up each id through the Finder, casts the view to the field's
 * declared type and assigns it. unbind sets the same fields back to null. bind must run before the
 * activity uses any of these fields, and after unbind they are null again.
 */
package com.ixlara.lite.discovery.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class BookListActivity$$ViewBinder<T extends BookListActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // One local is reused for each lookup. It holds the raw View only until castView converts it
    // to the field's type, which throws if the view is of a different class.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view = finder.findRequiredView(source, R.id.book_list_root_view, "field 'bookListRootView'");
    target.bookListRootView = finder.castView(view, R.id.book_list_root_view, "field 'bookListRootView'");
    view = finder.findRequiredView(source, R.id.img_book_icon, "field 'imgBookIcon'");
    target.imgBookIcon = finder.castView(view, R.id.img_book_icon, "field 'imgBookIcon'");
    view = finder.findRequiredView(source, R.id.img_coll, "field 'imgColl'");
    target.imgColl = finder.castView(view, R.id.img_coll, "field 'imgColl'");
    view = finder.findRequiredView(source, R.id.txt_coll, "field 'txtColl'");
    target.txtColl = finder.castView(view, R.id.txt_coll, "field 'txtColl'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_desc, "field 'txtDesc'");
    target.txtDesc = finder.castView(view, R.id.txt_desc, "field 'txtDesc'");
    view = finder.findRequiredView(source, R.id.book_count, "field 'bookCount'");
    target.bookCount = finder.castView(view, R.id.book_count, "field 'bookCount'");
    // root_view and bookListRootView come from separate ids, so they can refer to different views
    // in the layout.
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.root_view = finder.castView(view, R.id.root_view, "field 'root_view'");
    view = finder.findRequiredView(source, R.id.collapsing_content, "field 'collapsing_content'");
    target.collapsing_content = finder.castView(view, R.id.collapsing_content, "field 'collapsing_content'");
    view = finder.findRequiredView(source, R.id.comments, "field 'comments'");
    target.comments = finder.castView(view, R.id.comments, "field 'comments'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.swipeTarget = null;
    target.swipeLayout = null;
    target.fab = null;
    target.bookListRootView = null;
    target.imgBookIcon = null;
    target.imgColl = null;
    target.txtColl = null;
    target.txtTime = null;
    target.txtName = null;
    target.txtDesc = null;
    target.bookCount = null;
    target.root_view = null;
    target.collapsing_content = null;
    target.comments = null;
  }
}
