/*
 * Connects the book detail screen's views to the activity's fields and lets go of them again. bind
 * looks up each view by resource ID through the ButterKnife Finder, casts it to the field's type
 * and assigns it to the target. unbind sets the same fields back to null. The author view is the
 * only one that also gets a click listener, which calls gotoAuthor. Because bind reads the views
 * from source, they must already exist when it runs.
 */
package com.ixlara.lite.other.bookdetail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class BookDetailActivity$$ViewBinder<T extends BookDetailActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any listed ID makes binding fail
   * instead of leaving a null field. The quoted text names the field in that failure. The single
   * view variable is reused for each lookup and passed to castView, which casts it to the field's
   * declared type.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.img_book_cover, "field 'imgBookCover'");
    target.imgBookCover = finder.castView(view, R.id.img_book_cover, "field 'imgBookCover'");
    view = finder.findRequiredView(source, R.id.book_cover_view, "field 'bookCoverView'");
    target.bookCoverView = finder.castView(view, R.id.book_cover_view, "field 'bookCoverView'");
    view = finder.findRequiredView(source, R.id.book_name, "field 'bookName'");
    target.bookName = finder.castView(view, R.id.book_name, "field 'bookName'");
    // This description also names gotoAuthor because the same view gets the click listener just
    // below.
    view = finder.findRequiredView(source, R.id.author, "field 'author' and method 'gotoAuthor'");
    target.author = finder.castView(view, R.id.author, "field 'author'");
    // The listener receives both this binder and the target, and its click calls
    // target.gotoAuthor, debounced by DebouncingOnClickListener.
    view.setOnClickListener(new AuthorClickListener(this, target));
    view = finder.findRequiredView(source, R.id.book_count, "field 'bookCount'");
    target.bookCount = finder.castView(view, R.id.book_count, "field 'bookCount'");
    view = finder.findRequiredView(source, R.id.book_source, "field 'bookSource'");
    target.bookSource = finder.castView(view, R.id.book_source, "field 'bookSource'");
    view = finder.findRequiredView(source, R.id.btn_read_txt, "field 'btnReadTxt'");
    target.btnReadTxt = finder.castView(view, R.id.btn_read_txt, "field 'btnReadTxt'");
    view = finder.findRequiredView(source, R.id.btn_read, "field 'btnRead'");
    target.btnRead = finder.castView(view, R.id.btn_read, "field 'btnRead'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.btn_read_other, "field 'btnReadOther'");
    target.btnReadOther = finder.castView(view, R.id.btn_read_other, "field 'btnReadOther'");
    view = finder.findRequiredView(source, R.id.btn_other, "field 'btnOther'");
    target.btnOther = finder.castView(view, R.id.btn_other, "field 'btnOther'");
    view = finder.findRequiredView(source, R.id.down_bg, "field 'downBg'");
    target.downBg = finder.castView(view, R.id.down_bg, "field 'downBg'");
    // The viewpager field binds to the ID id_stickynavlayout_viewpager, whose name differs from
    // the field's, so a rename on either side has to keep this pair matched.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.loadTargetView, "field 'loadTargetView'");
    target.loadTargetView = finder.castView(view, R.id.loadTargetView, "field 'loadTargetView'");
    view = finder.findRequiredView(source, R.id.lt_book_parent, "field 'ltBookParent'");
    target.ltBookParent = finder.castView(view, R.id.lt_book_parent, "field 'ltBookParent'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'bookTabLayout'");
    target.bookTabLayout = finder.castView(view, R.id.tabLayout, "field 'bookTabLayout'");
    view = finder.findRequiredView(source, R.id.comments, "field 'comments'");
    target.comments = finder.castView(view, R.id.comments, "field 'comments'");
  }

  /**
   * Clears every field that bind assigned, so the activity stops referring to the views. Any field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appBarLayout = null;
    target.imgBookCover = null;
    target.bookCoverView = null;
    target.bookName = null;
    target.author = null;
    target.bookCount = null;
    target.bookSource = null;
    target.btnReadTxt = null;
    target.btnRead = null;
    target.progressBar = null;
    target.btnReadOther = null;
    target.btnOther = null;
    target.downBg = null;
    target.viewpager = null;
    target.loadTargetView = null;
    target.ltBookParent = null;
    target.empty = null;
    target.bookTabLayout = null;
    target.comments = null;
  }
}
