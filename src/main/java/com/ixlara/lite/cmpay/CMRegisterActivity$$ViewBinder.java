package com.ixlara.lite.cmpay;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;
import com.ixlara.lite.widget.MaterialEditText;

public class CMRegisterActivity$$ViewBinder<T extends com.ixlara.lite.cmpay.CMRegisterActivity>
implements ViewBinder<T>
{

	public void bind(Finder finder, final T target, Object source)
	{
		View view;
		view = (View)finder.findRequiredView(source, R.id.cm_register_user, "field 'userName'");
		target.userName = (MaterialEditText)finder.castView(view, R.id.cm_register_user, "field 'userName'");
		view = (View)finder.findRequiredView(source, R.id.cm_register_pwd, "field 'pwd'");
		target.pwd = (MaterialEditText)finder.castView(view, R.id.cm_register_pwd, "field 'pwd'");
		view = (View)finder.findRequiredView(source, R.id.cm_register_pwd_again, "field 'pwdAgain'");
		target.pwdAgain = (MaterialEditText)finder.castView(view, R.id.cm_register_pwd_again, "field 'pwdAgain'");
		view = (View)finder.findRequiredView(source, R.id.cm_register_vcode, "field 'vcode'");
		target.vcode = (MaterialEditText)finder.castView(view, R.id.cm_register_vcode, "field 'vcode'");
		view = (View)finder.findRequiredView(source, R.id.cm_register_vcode_img, "field 'vcodeImg'");
		target.vcodeImg = (ImageView)finder.castView(view, R.id.cm_register_vcode_img, "field 'vcodeImg'");
		view = (View)finder.findRequiredView(source, R.id.cm_register_vcode_img, "method 'onClick'");
		view.setOnClickListener(new RegisterClickListener1(this, target));
		view = (View)finder.findRequiredView(source, R.id.cm_register_btn, "method 'onClick'");
		view.setOnClickListener(new RegisterClickListener2(this, target));
		view = (View)finder.findRequiredView(source, R.id.cm_register_cancel, "method 'onClick'");
		view.setOnClickListener(new RegisterClickListener3(this, target));
	}

	public void unbind(T target)
	{
		target.userName = null;
		target.pwd = null;
		target.pwdAgain = null;
		target.vcode = null;
		target.vcodeImg = null;
	}
}
