/*
 * Contract for resetting a password: wire up the phone field and the click targets, request a
 * verification code, then submit the account, code key and new password.
 */
package com.ixlara.lite.personaldata.presenter;

import android.widget.Button;
import android.widget.TextView;

import com.ixlara.lite.widget.MaterialEditText;

public interface ForgetPwdPresenter {

	void gotoForgetPwd(String account, String key, String password);

	void initEdittext(MaterialEditText account);

	void getVerificationData(TextView verification, String account);
	
	void initOnclick(TextView verification, Button forget_Button,
			TextView agreeTextView);

}
