/*
 * Runs once the double-tap wait ends: it clears the pending task, handles the last touch point as
 * a single tap and requests a redraw.
 */
package com.ixlara.reader.widget;

/**
 * 翻页
 *
 */
final class RelayoutRunnable implements Runnable {

    final ReaderWidget widget;

    RelayoutRunnable(ReaderWidget reader) {
        widget = reader;
    }

    @Override
    public final void run() {
        widget.doubleTapTask = null;
        widget.onFingerSingleTap(widget.lastTouchX, widget.lastTouchY);
        widget.postInvalidate();
    }
}
