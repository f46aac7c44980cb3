/*
 * Waits one second on its own thread, then sends message 3 to the widget's handler, which hides
 * loading and reports the chapter progress.
 */
package com.ixlara.reader.widget;

final class DelayedMessageRunnable implements Runnable {

    final PageHandler handler;

    DelayedMessageRunnable(PageHandler pageHandler) {
        handler = pageHandler;
    }

    @Override
    public final void run() {

        try {
            Thread.sleep(1000L);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }

        handler.widget.handler.sendEmptyMessage(3);
    }
}
