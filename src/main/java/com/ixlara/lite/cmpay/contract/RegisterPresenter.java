/*
 * Contract for registration: request a verification code, then register.
 */
package com.ixlara.lite.cmpay.contract;

public interface RegisterPresenter {
    void initVer();

    void toRegister(String userName, String pwd, String againPwd, String verCode);
}
