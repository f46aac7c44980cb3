/*
 * Adds a single success callback, feedBaceSuccess, to BookContentView.
 */
package com.ixlara.lite.personaldata.view;

import com.ixlara.lite.base.BookContentView;

/**
 * 意见反馈
 */
public interface FeedbackView extends BookContentView {
    void feedBaceSuccess();

}
