package com.ixlara.lite.cmpay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class CMPayMentActivity$$ViewBinder<T extends com.ixlara.lite.cmpay.CMPayMentActivity>
implements ViewBinder<T>
{

	public void bind(Finder finder, final T target, Object source)
	{
		View view;
		view = (View)finder.findRequiredView(source, R.id.cm_pay_phone, "field 'phoneText'");
		target.phoneText = (TextView)finder.castView(view, R.id.cm_pay_phone, "field 'phoneText'");
		view = (View)finder.findRequiredView(source, R.id.cm_pay_chapter, "field 'chapterText'");
		target.chapterText = (TextView)finder.castView(view, R.id.cm_pay_chapter, "field 'chapterText'");
		view = (View)finder.findRequiredView(source, R.id.cm_pay_msg, "field 'msgText'");
		target.msgText = (TextView)finder.castView(view, R.id.cm_pay_msg, "field 'msgText'");
		view = (View)finder.findRequiredView(source, R.id.cm_pay_balance, "field 'balanceText'");
		target.balanceText = (TextView)finder.castView(view, R.id.cm_pay_balance, "field 'balanceText'");
		view = (View)finder.findRequiredView(source, R.id.cm_pay_btn, "method 'onClick'");
		view.setOnClickListener(new CMPayMentClickListener1(this, target));
		view = (View)finder.findRequiredView(source, R.id.cm_pay_ten, "method 'onClick'");
		view.setOnClickListener(new CMPayMentClickListener2(this, target));
		view = (View)finder.findRequiredView(source, R.id.cm_pay_twenty, "method 'onClick'");
		view.setOnClickListener(new CMPayMentClickListener3(this, target));
		view = (View)finder.findRequiredView(source, R.id.cm_pay_recharge, "method 'onClick'");
		view.setOnClickListener(new CMPayMentClickListener4(this, target));
		view = (View)finder.findRequiredView(source, R.id.cm_pay_bind, "method 'onClick'");
		view.setOnClickListener(new CMPayMentClickListener5(this, target));
		view = (View)finder.findRequiredView(source, R.id.cm_pay_unbind, "method 'onClick'");
		view.setOnClickListener(new CMPayMentClickListener6(this, target));
		view = (View)finder.findRequiredView(source, R.id.cm_pay_quit, "method 'onClick'");
		view.setOnClickListener(new CMPayMentClickListener7(this, target));
		view = (View)finder.findRequiredView(source, R.id.cm_pay_retry, "method 'onClick'");
		view.setOnClickListener(new CMPayMentClickListener8(this, target));
		view = (View)finder.findRequiredView(source, R.id.cm_pay_close, "method 'onClick'");
		view.setOnClickListener(new CMPayMentClickListener9(this, target));
		view = (View)finder.findRequiredView(source, R.id.cm_pay_auto, "field 'autoBuy' and method 'onClick'");
		target.autoBuy = (CheckBox)finder.castView(view, R.id.cm_pay_auto, "field 'autoBuy'");
		view.setOnClickListener(new CMPayMentClickListener10(this, target));
	}

	public void unbind(T target)
	{
		target.phoneText = null;
		target.chapterText = null;
		target.msgText = null;
		target.balanceText = null;
		target.autoBuy = null;
	}
}
