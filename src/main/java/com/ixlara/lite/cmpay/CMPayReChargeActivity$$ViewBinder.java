package com.ixlara.lite.cmpay;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class CMPayReChargeActivity$$ViewBinder<T extends com.ixlara.lite.cmpay.CMPayReChargeActivity>
implements ViewBinder<T>
{

	public void bind(Finder finder, final T target, Object source)
	{
		View view;
		view = (View)finder.findRequiredView(source, R.id.cm_recharge_list, "field 'rechargeList'");
		target.rechargeList = (RecyclerView)finder.castView(view, R.id.cm_recharge_list, "field 'rechargeList'");
		view = (View)finder.findRequiredView(source, R.id.cm_recharge_btn, "method 'onClick'");
		view.setOnClickListener(new ReChargeClickListener(this, target));
	}

	public void unbind(T target)
	{
		target.rechargeList = null;
	}
}
