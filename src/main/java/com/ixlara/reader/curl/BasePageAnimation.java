package com.ixlara.reader.curl;

import android.graphics.Bitmap;

import com.ixlara.reader.view.ChapterCallback;
import com.ixlara.reader.view.PageBitmaps;

/**
 * 画在页面位图上的翻页动画：当前页和要翻到的页
 */
abstract class BasePageAnimation extends PageAnimation {

    private final PageBitmaps pageBitmaps;

    BasePageAnimation(PageBitmaps pageBitmaps) {
        this.pageBitmaps = pageBitmaps;
    }

    final Bitmap getCurrentBitmap() {
        return pageBitmaps.getBitmap(ChapterCallback.CURRENT);
    }

    final Bitmap getNextBitmap() {
        return pageBitmaps.getBitmap(getPageToScrollTo());
    }
}
