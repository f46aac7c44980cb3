/*
 * Slides both pages together so the next page stays edge to edge with the current one, along x or
 * y as PageOrientation.IsHorizontal selects.
 */
package com.ixlara.reader.curl;

import android.graphics.Canvas;
import com.ixlara.reader.view.PageBitmaps;

public final class ScrollSlide extends ScrollBase {
    public ScrollSlide(final PageBitmaps pageBitmaps) {
        super(pageBitmaps);
    }

    @Override
    protected final void onDraw(final Canvas canvas) {
        // ------------------ 移动页面 ------------------
        if (PageOrientation.IsHorizontal) {
            // The next page sits one width before or after the current page, depending on the drag
            // direction. Example: width 1000 and disX -200 put the current page at -200 and the
            // next at 800.
            final int disX = -(mStartX - mCurrentX);
            // 绘制下一页
            canvas.drawBitmap(this.getNextBitmap(), (disX > 0) ? (disX - mWidth) : (mWidth + disX), 0.0f,
                    null);
            // 绘制当前页面
            canvas.drawBitmap(this.getCurrentBitmap(), disX, 0.0f, null);
        } else {
            final int disY = -(mStartY - mCurrentY);
            // 绘制下一页
            canvas.drawBitmap(this.getNextBitmap(), 0.0f, (disY > 0) ? (disY - mHeight) : (mHeight + disY),
                    null);
            // 绘制当前页面
            canvas.drawBitmap(this.getCurrentBitmap(), 0.0f, disY, null);
        }
    }
}
