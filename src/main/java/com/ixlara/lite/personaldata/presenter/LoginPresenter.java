/*
 * Contract for signing in with an account and password, or through the QQ and WeChat SDK handles
 * passed in. It wires up the input fields and buttons and submits either a LoginInfo or raw
 * credentials. It also declares methods named for reading a QQ openid and token from a JSONObject
 * and for updating QQ user info.
 */
package com.ixlara.lite.personaldata.presenter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.lite.personaldata.model.LoginInfo;
import com.ixlara.lite.widget.MaterialEditText;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

public interface LoginPresenter {
	void initView(MaterialEditText account, MaterialEditText password);

	void login(LoginInfo info);

	void gotoImLogin(String account, String password);
	
	void updateQqUserInfo();
	
	void gotoQqLogin(Tencent mTencent);
	
	void gotoWechatLogin(IWXAPI wxApi);

	void initQqOpenidAndToken(JSONObject jsonObject);

	void initOnclick(Button login_button, LinearLayout third_party_linear_layout,
			TextView regiest_TextView, TextView forget_password_TextView);
}
