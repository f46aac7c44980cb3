/*
 * Contract for registration: wire up the phone field and the click targets, request a verification
 * code, then submit the account, code key and password.
 */
package com.ixlara.lite.personaldata.presenter;

import android.widget.Button;
import android.widget.TextView;

import com.ixlara.lite.widget.MaterialEditText;

public interface RegisterPresenter {

	void gotoRegister(String account, String key, String password);

	void initEdittext(MaterialEditText account);

	void getVerificationData(TextView verification, String account);

	void initOnclick(TextView verification, Button regiest_Button, TextView agreeTextView);

}
