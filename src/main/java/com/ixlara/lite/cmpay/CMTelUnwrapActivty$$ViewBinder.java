package com.ixlara.lite.cmpay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class CMTelUnwrapActivty$$ViewBinder<T extends com.ixlara.lite.cmpay.CMTelUnwrapActivty>
implements ViewBinder<T>
{

	public void bind(Finder finder, final T target, Object source)
	{
		View view;
		view = (View)finder.findRequiredView(source, R.id.cm_unwrap_phone, "field 'phoneText'");
		target.phoneText = (TextView)finder.castView(view, R.id.cm_unwrap_phone, "field 'phoneText'");
		view = (View)finder.findRequiredView(source, R.id.cm_unwrap_btn, "method 'onClick'");
		view.setOnClickListener(new TelUnwrapClickListener(this, target));
	}

	public void unbind(T target)
	{
		target.phoneText = null;
	}
}
