/*
 * Contract for binding a phone: request a verification code, then submit the account, password and
 * key.
 */
package com.ixlara.lite.personaldata.presenter;

import android.widget.TextView;

public interface BindPhonePresenter {

	void toBindOk(String account, String password, String key);

	void getVeCode(TextView getCodeText, String account);

}
