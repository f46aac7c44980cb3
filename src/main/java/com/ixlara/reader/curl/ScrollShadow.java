/*
 * Draws a horizontal cover animation: the current page slides with the finger over or off the next
 * page, and a gradient strip marks the moving edge. With a vertical orientation, only the next
 * page is drawn.
 */
package com.ixlara.reader.curl;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import com.ixlara.reader.view.PageBitmaps;

public final class ScrollShadow extends ScrollBase {

    private GradientDrawable shadowDrawable;

    public ScrollShadow(final PageBitmaps bitmaps, final boolean isNightTheme) {
        super(bitmaps);

        int[] colors = {0x00A7A7A7, 0xFFA7A7A7};
        if (isNightTheme) {
            colors[0] = 0x00000000;
            colors[1] = 0xFF000000;
        }

        this.shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        this.shadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    protected final void onDraw(final Canvas canvas) {
        // ------------------ 上下页面 ------------------
        if (PageOrientation.IsHorizontal) {
            // disX is the drag offset, negative when the finger moves left. Example: width 1080
            // and disX -300 draw the current page at -300 with its right edge at 780, and the
            // shadow from 770 to 810.
            final int disX = -(mStartX - mCurrentX);
            // 向左滑动时，当前页随手指移出
            if (disX < 0) {
                // 绘制下一页
                canvas.drawBitmap(this.getNextBitmap(), 0.0f, 0.0f, null);
                // 绘制当前页面
                canvas.drawBitmap(this.getCurrentBitmap(), disX, 0.0f, null);

                this.shadowDrawable.setBounds(mWidth + disX - 10, 0, disX + mWidth + 30, mHeight);
            } else {
                // 绘制当前页面
                canvas.drawBitmap(this.getCurrentBitmap(), 0.0f, 0.0f, null);
                // 绘制下一页
                canvas.drawBitmap(this.getNextBitmap(), -(mWidth - disX), 0.0f, null);

                this.shadowDrawable.setBounds(disX - 10, 0, disX + 30, mHeight);
            }
            this.shadowDrawable.draw(canvas);
        } else {
            // 绘制下一页
            canvas.drawBitmap(this.getNextBitmap(), 0.0f, 0.0f, null);
        }
    }
}
