package com.ixlara.reader.view;

/**
 * 相对当前页的方向：上一页、当前页、下一页
 */
public enum ChapterCallback {
    PREVIOUS, CURRENT, NEXT
}
