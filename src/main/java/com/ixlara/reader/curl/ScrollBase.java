/*
 * Common abstract base for the scrolling animations; it only passes the page bitmaps to
 * BasePageAnimation.
 */
package com.ixlara.reader.curl;

import com.ixlara.reader.view.PageBitmaps;

abstract class ScrollBase extends BasePageAnimation {
    public ScrollBase(final PageBitmaps bitmaps) {
        super(bitmaps);
    }
}
