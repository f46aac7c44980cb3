/*
 * Checks phone-number input while it is typed. After each change, if the text is non-empty and its
 * first character is not "1", the linked MaterialEditText shows the imlogin_error_phone string as
 * its error.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlara.lite.R;
import com.ixlara.lite.widget.MaterialEditText;

final class PhoneTextWatcher2 implements TextWatcher {
    final LoginPresenterImpl presenter;
    final MaterialEditText editText;

    PhoneTextWatcher2(LoginPresenterImpl presenter, MaterialEditText editText) {
        this.presenter = presenter;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is skipped. For example, "238" sets the error, while "138" sets none and
        // leaves any earlier error in place.
        if (s.length() > 0) {
            if (!String.valueOf(s.charAt(0)).equals("1")) {
                editText.setError(presenter.context.getResources().getString(R.string.imlogin_error_phone));
            }
        }
    }
}
