/*
 * Callbacks a login view implements on top of BookContentView; each handles one action and takes
 * no arguments.
 */
package com.ixlara.lite.personaldata.view;

import com.ixlara.lite.base.BookContentView;

public interface LoginView extends BookContentView {
    void Loginfinish();

    void gotoForgetPwd();

    void gotoAggrement();

    void gotoQqLogin();

    void gotoWechatLogin();

    void gotoImLogin();

    void showResgistericon();
}
