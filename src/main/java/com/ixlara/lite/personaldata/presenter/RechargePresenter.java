/*
 * Contract for recharging by phone: request a code, or request it again, for a mobile number and
 * type; initialise payment for a device identifier; check; and pay using the words and account
 * fields.
 */
package com.ixlara.lite.personaldata.presenter;

import android.widget.TextView;

import com.ixlara.lite.base.Startable;
import com.ixlara.lite.widget.MaterialEditText;

public interface RechargePresenter extends Startable {

	void getCode(String strMobile_num, int type, MaterialEditText account,TextView mobileTextView);
	
	void getCodeAgain(String strMobile_num, int type, MaterialEditText account,TextView mobileTextView);

	void toInitPay(MaterialEditText account, int device_identifier);

	void check();

	void toPayAidou(MaterialEditText words, MaterialEditText account,
			int device_identifier);

}
