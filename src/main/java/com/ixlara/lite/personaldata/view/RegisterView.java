/*
 * Argument-free callbacks that a registration view implements on top of BookContentView.
 */
package com.ixlara.lite.personaldata.view;

import com.ixlara.lite.base.BookContentView;

public interface RegisterView extends BookContentView {
    void getVerificationData();

    void gotoRegister();

    void gotoAggrement();

    void finishActivityForResult();
}
