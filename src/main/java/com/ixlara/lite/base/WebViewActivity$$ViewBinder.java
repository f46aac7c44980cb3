/*
 * View binder for WebViewActivity. bind looks up the toolbar, web view, comments widget and app
 * bar layout by resource id in the given source and stores them in the activity's fields. unbind
 * sets all four fields back to null.
 */
package com.ixlara.lite.base;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.lite.R;
import com.ixlara.lite.widget.CommentsWidget;
import com.ixlara.lite.widget.web.CommonWebView;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws an exception naming the field when the id is absent, and
        // castView checks the view's type. Each layout used with this activity must therefore
        // contain all four ids with matching view classes.
        target.toolbar = ((Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'"));
        target.mWebView = ((CommonWebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'"));
        target.comments = ((CommentsWidget) finder.castView((View) finder.findRequiredView(source, R.id.comments, "field 'comments'"), R.id.comments, "field 'comments'"));
        target.appBarLayout = ((AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'"));
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.mWebView = null;
        target.comments = null;
        target.appBarLayout = null;
    }
}
