/*
 * A single callback that passes the introduction text to be shown.
 */
package com.ixlara.lite.other.bookdetail.view;

import com.ixlara.lite.base.BookContentView;

/**
 * 介绍
 */
public interface IntroductionView extends BookContentView {
    void initIntroductionView(String text);
}
