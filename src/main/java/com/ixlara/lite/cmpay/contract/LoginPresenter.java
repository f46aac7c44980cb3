/*
 * Contract for logging in by account and password or by quick login.
 */
package com.ixlara.lite.cmpay.contract;

import com.ixlara.lite.widget.MaterialEditText;

public interface LoginPresenter {
    void ToLogin(MaterialEditText account, MaterialEditText password);

    void ToQuickLogin();
}
