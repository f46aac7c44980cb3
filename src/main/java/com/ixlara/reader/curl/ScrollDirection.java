package com.ixlara.reader.curl;

/**
 * 翻页的方向
 */
public enum ScrollDirection {
    leftToRight(true), rightToLeft(true), up(false), down(false);

    final boolean isHorizontal;

    ScrollDirection(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
    }
}
