/*
 * Argument-free callbacks a verification view implements; three of them share names with
 * RegisterView.
 */
package com.ixlara.lite.personaldata.view;

import com.ixlara.lite.base.BookContentView;

public interface VerificationView extends BookContentView {
    void getVerificationData();

    void gotoForgetPwd();

    void gotoAggrement();

    void finishActivityForResult();
}
