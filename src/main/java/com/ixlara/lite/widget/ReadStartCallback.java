package com.ixlara.lite.widget;

/**
 * 打开书的动画结束，开始阅读
 */
public interface ReadStartCallback {
    void startRead();
}
