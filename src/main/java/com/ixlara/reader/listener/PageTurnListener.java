package com.ixlara.reader.listener;

/**
 * 翻页
 */
public interface PageTurnListener {

    /**
     * @param current 翻到的页
     * @param isUser  是否由用户翻页
     */
    void pageTurned(int current, boolean isUser);
}
