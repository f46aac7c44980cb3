/*
 * Fills MainActivity's view fields with views looked up by resource id through ButterKnife's
 * Finder, and clears the same fields again on unbind. bind resolves each id from the source as a
 * required view and casts it to the field's type; unbind sets each of those fields to null, so the
 * views are only reachable between the two calls.
 */
package com.ixlara.lite.main;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixlara.lite.R;
import com.ixlara.lite.main.leftmenu.LeftMenuView;
import com.ixlara.lite.widget.FABMenu;

/**
 * Because T is bounded by MainActivity, this binder also accepts any subclass of it as the target.
 */
public class MainActivity$$ViewBinder<T extends com.ixlara.lite.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn before it is cast and stored.
    View view;
    // The quoted field description is passed so that a failed lookup of a required id can name the
    // field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView's return type follows the field being assigned, so each view is cast to that
    // field's declared type.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.left_menu, "field 'leftMenu'");
    target.leftMenu = finder.castView(view, R.id.left_menu, "field 'leftMenu'");
    view = finder.findRequiredView(source, R.id.content_main_layout, "field 'contentMainLayout'");
    target.contentMainLayout = finder.castView(view, R.id.content_main_layout, "field 'contentMainLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.fab_menu, "field 'fabMenu'");
    target.fabMenu = finder.castView(view, R.id.fab_menu, "field 'fabMenu'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, the activity holds no references to these views until bind runs again.
    target.toolbar = null;
    target.drawerLayout = null;
    target.leftMenu = null;
    target.contentMainLayout = null;
    target.appBarLayout = null;
    target.fabMenu = null;
    target.contentView = null;
  }
}
