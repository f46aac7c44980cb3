/*
 * A standalone one-method callback; unlike its sibling view interfaces, it does not extend
 * BookContentView.
 */
package com.ixlara.lite.personaldata.view;

/**
 * 支付结果----返回
 */
public interface ResultView {
    void toResultView();
}
