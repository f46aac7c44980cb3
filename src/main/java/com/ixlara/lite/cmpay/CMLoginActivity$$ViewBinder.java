/*
 * Binds CMLoginActivity's view fields to views from the layout and routes the two login buttons'
 * clicks to its handler methods. bind looks up each view with findRequiredView, casts it to the
 * field's type with castView, and assigns it. A required view missing from the layout makes the
 * finder throw rather than leave the field null. unbind nulls the same nine fields.
 */
package com.ixlara.lite.cmpay;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlara.lite.R;
import com.ixlara.lite.widget.MaterialEditText;

public class CMLoginActivity$$ViewBinder<T extends com.ixlara.lite.cmpay.CMLoginActivity>
implements ViewBinder<T>
{

	public void bind(Finder finder, final T target, Object source)
	{
		View view = (View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = (android.support.v7.widget.Toolbar)finder.castView(view, R.id.toolbar, "field 'toolbar'");
		// The description names both the field and the click method, so a lookup error reports
		// both uses of this view.
		view = (View)finder.findRequiredView(source, R.id.cmlogin_login, "field 'cmloginLogin' and method 'ToLogin'");
		target.cmloginLogin = (Button)finder.castView(view, R.id.cmlogin_login, "field 'cmloginLogin'");
		// DebouncingOnClickListener ignores a click that arrives before the previous one has been
		// handled, so a quick double tap calls ToLogin only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0)
			{
				target.ToLogin();
			}
		});
		view = (View)finder.findRequiredView(source, R.id.cmlogin_login_quick, "field 'cmloginLoginQuick' and method 'ToQuickLogin'");
		target.cmloginLoginQuick = (Button)finder.castView(view, R.id.cmlogin_login_quick, "field 'cmloginLoginQuick'");
		// The quick-login button is debounced the same way and calls ToQuickLogin.
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0)
			{
				target.ToQuickLogin();
			}
		});
		view = (View)finder.findRequiredView(source, R.id.cm_quicklogin_bg, "field 'cmQuickloginBg'");
		target.cmQuickloginBg = (LinearLayout)finder.castView(view, R.id.cm_quicklogin_bg, "field 'cmQuickloginBg'");
		view = (View)finder.findRequiredView(source, R.id.cm_login_hint, "field 'cmLoginHint'");
		target.cmLoginHint = (LinearLayout)finder.castView(view, R.id.cm_login_hint, "field 'cmLoginHint'");
		view = (View)finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
		target.cardView = (CardView)finder.castView(view, R.id.card_view, "field 'cardView'");
		view = (View)finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
		target.appBarLayout = (AppBarLayout)finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
		view = (View)finder.findRequiredView(source, R.id.usernameWrapper, "field 'usernameWrapper'");
		target.usernameWrapper = (MaterialEditText)finder.castView(view, R.id.usernameWrapper, "field 'usernameWrapper'");
		view = (View)finder.findRequiredView(source, R.id.passwordWrapper, "field 'passwordWrapper'");
		target.passwordWrapper = (MaterialEditText)finder.castView(view, R.id.passwordWrapper, "field 'passwordWrapper'");
	}

	/**
	 * Only the field references are cleared; the click listeners set in bind stay attached to the
	 * views.
	 */
	public void unbind(T target)
	{
		target.toolbar = null;
		target.cmloginLogin = null;
		target.cmloginLoginQuick = null;
		target.cmQuickloginBg = null;
		target.cmLoginHint = null;
		target.cardView = null;
		target.appBarLayout = null;
		target.usernameWrapper = null;
		target.passwordWrapper = null;
	}
}
