/*
 * Main-thread side of a cover load: turns a posted Message into a FinishCallback call.
 */
package com.ixlara.lite.util.booksync;

import android.os.Handler;
import android.os.Message;

final class FinishHandler extends Handler {
    final BookDataManager owner;
    final FinishCallback callback;

    FinishHandler(BookDataManager owner, FinishCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message message) {
        // Success needs both what 1 and a non-null obj; anything else reports false with a null
        // path.
        if(message.what == 1 && message.obj != null) {
            this.callback.finish(true, message.obj.toString());
        } else {
            this.callback.finish(false, null);
        }

    }
}
