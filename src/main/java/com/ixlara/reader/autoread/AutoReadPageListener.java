/*
 * Resets the timed auto-read countdown when a page turn comes from the user, so the new page gets
 * a full readTime interval; automatic turns leave the countdown running.
 */
package com.ixlara.reader.autoread;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.reader.listener.PageTurnListener;

/**
 * 自动阅读翻页监听
 */
final class AutoReadPageListener implements PageTurnListener {

    final AutoReader reader;

    AutoReadPageListener(AutoReader mAutoReader) {
        super();
        reader = mAutoReader;
    }

    @Override
    public final void pageTurned(int current, boolean isUser) {
        Logger.e("current:%d,isUser:%b", current, isUser);
        if (isUser) {
            reader.tmpTime = reader.readTime;
        }
    }
}
