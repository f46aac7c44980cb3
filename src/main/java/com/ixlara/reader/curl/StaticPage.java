/*
 * Draws the current page at the origin with no movement, whatever the drag state, as the
 * no-animation mode.
 */
package com.ixlara.reader.curl;

import android.graphics.Canvas;
import com.ixlara.reader.view.PageBitmaps;

public final class StaticPage extends BasePageAnimation {
    public StaticPage(final PageBitmaps bitmaps) {
        super(bitmaps);
    }

    @Override
    protected final void onDraw(final Canvas canvas) {
        // ------------------ 静止页面 ------------------
        canvas.drawBitmap(this.getCurrentBitmap(), 0.0f, 0.0f, null);
    }
}
