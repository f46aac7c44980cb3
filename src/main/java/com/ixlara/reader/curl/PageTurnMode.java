package com.ixlara.reader.curl;

/**
 * 翻页方式（设置里的 0..3）
 */
public final class PageTurnMode {
    public static final int SLIDE = 0;
    public static final int SHIFT = 1;
    public static final int CURL = 2;
    public static final int NONE = 3;
}
