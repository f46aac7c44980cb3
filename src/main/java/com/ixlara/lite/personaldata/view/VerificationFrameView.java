/*
 * Adds a single argument-free callback to BookContentView.
 */
package com.ixlara.lite.personaldata.view;

import com.ixlara.lite.base.BookContentView;

public interface VerificationFrameView extends BookContentView {
    void showVerFram();
}
