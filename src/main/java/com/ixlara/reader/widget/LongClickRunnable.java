/*
 * Performs a long click on the widget and sets the long-press flag only when the long click was
 * consumed.
 */
package com.ixlara.reader.widget;

/**
 * 长按事件监听
 *
 */
final class LongClickRunnable implements Runnable {

    final ReaderWidget widget;

    LongClickRunnable(ReaderWidget reader) {
        widget = reader;
    }

    @Override
    public final void run() {
        if (widget.performLongClick()) {
            widget.longPressed = true;
        }
    }
}
