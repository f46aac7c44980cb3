/*
 * Marks RegisterPresenterImpl's phone field with an error while its text is non-empty and does not
 * start with the digit 1. initEdittext installs it, and only afterTextChanged does any work.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlara.lite.R;

final class PhoneTextWatcher3 implements TextWatcher {
    final RegisterPresenterImpl presenter;

    PhoneTextWatcher3(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only the first character is tested: "2" sets the error and "13" does not. An empty field
        // is skipped, so clearing the text never flags it.
        if (editable.length() > 0 && !String.valueOf(editable.charAt(0)).equals("1")) {
            this.presenter.phoneEdit.setError(this.presenter.context.getResources().getString(R.string.imlogin_error_phone));
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
