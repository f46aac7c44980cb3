/*
 * Contract for phone binding: initialize, request a verification code, and submit the bind.
 */
package com.ixlara.lite.cmpay.contract;

import android.widget.TextView;

import com.ixlara.lite.widget.MaterialEditText;

public interface BindPhonePresenter {
    void initBund();

    void toBundPhone(String phoneNum, String verCode);

    void getVeriFy(MaterialEditText phoneInput, TextView codeButton, String imgCode);
}
