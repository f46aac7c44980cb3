/*
 * Drives auto-reading as a Runnable that reposts itself on AutoReader's handler, reading and
 * updating the reader's shared package-private fields on each tick. While enabled it keeps
 * reposting: it polls every 50 ms when paused, and otherwise scrolls or counts down depending on
 * type. In both modes it turns pages through the widget, and a failed turn pauses the loop instead
 * of ending it.
 */
package com.ixlara.reader.autoread;

/**
 * 自动阅读任务
 */
final class AutoReadTask implements Runnable {

    final AutoReader reader;

    AutoReadTask(AutoReader mAutoReader) {
        super();
        reader = mAutoReader;
    }

    @Override
    public final void run() {
        // Disabled ends the loop, because nothing is reposted; only a later start() posts the task
        // again.
        if (!reader.enabled)
            reader.handler.removeCallbacks(this);
        else {
            if (!reader.autoReading)
                reader.handler.postDelayed(this, 50);
            else {
                // Type 0 scrolls, growing autoReadHeight by rollingSpeed every 16 ms. With speed 5
                // and an 800 px layout, starting from 1 it reaches 800 after 160 ticks, about 2.6
                // s per page.
                if (reader.type == 0) {
                    if (reader.autoReadHeight < reader.readerWidget
                            .getReaderLayout().getHeight()) {
                        // Holds only on the first step of a page, while the height is still at
                        // most one step.
                        if (reader.autoReadHeight <= reader.rollingSpeed
                                && reader.readerWidget.isLastPage()) {
                            reader.readerWidget.turnNextPageForAuto(0);
                        }
                        reader.autoReadHeight = reader.autoReadHeight
                                + reader.rollingSpeed;
                        reader.readerWidget.postInvalidate();
                        reader.handler.postDelayed(this, 16);
                    } else {
                        if (reader.autoReadHeight >= reader.readerWidget
                                .getReaderLayout().getHeight()) {
                            // Reached once the height meets the layout height; a successful turn
                            // restarts the scroll at 0, and a failed turn sets autoReading false
                            // so the loop keeps polling.
                            if (reader.readerWidget.turnNextPageForAuto(0)) {
                                reader.autoReadHeight = 0;
                                reader.handler.postDelayed(this, 50);
                            } else {
                                reader.autoReading = false;
                                reader.handler.postDelayed(this, 50);
                            }
                        }
                    }
                } else if (reader.type == 1) {
                    // Type 1 ticks once per 1000 ms, so readTime 30 turns the page after 30 ticks.
                    // Any other type value posts nothing, which ends the loop.
                    reader.tmpTime--;
                    if (reader.tmpTime == 0) {
                        reader.tmpTime = reader.readTime;
                        if (reader.readerWidget.turnNextPageForAuto(500)) {
                            reader.handler.postDelayed(this, 1000);
                        } else {
                            reader.autoReading = false;
                            reader.handler.postDelayed(this, 50);
                        }
                    } else {
                        reader.readerWidget.postInvalidate();
                        reader.handler.postDelayed(this, 1000);
                    }
                }
            }
        }
    }

}
