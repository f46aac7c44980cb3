/*
 * After each edit, flags the phone field with an error when its first character is not "1". Empty
 * text and the other two callbacks do nothing.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlara.lite.R;

final class PhoneTextWatcher implements TextWatcher {
	PhoneTextWatcher(ForgetPwdPresenterImpl presenter) {
		this.presenter = presenter;
	}

	final ForgetPwdPresenterImpl presenter;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			String editStart = String.valueOf(s.charAt(0));
			// Only the first character is checked, so "1" alone passes and "2" fails; this class
			// never clears the error.
			if (!editStart.equals("1")) {
				presenter.phoneEdit.setError(presenter.context.getResources()
						.getString(R.string.imlogin_error_phone));
			}
		}
	}
}
