package com.ixlara.reader.curl;

/**
 * 当前翻页是否为横向
 */
final class PageOrientation {
    static boolean IsHorizontal = true;
}
