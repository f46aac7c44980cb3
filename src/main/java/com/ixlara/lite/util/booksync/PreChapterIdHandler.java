/*
 * Passes the chapter id string carried in msg.obj, through toString, to a PathCallback on the
 * Handler's thread.
 */
package com.ixlara.lite.util.booksync;

import android.os.Handler;
import android.os.Message;

final class PreChapterIdHandler extends Handler {
    final BookDataManager manager;
    final PathCallback callback;

    PreChapterIdHandler(BookDataManager booksyncmanager,
                        PathCallback pathcallback) {
        manager = booksyncmanager;
        callback = pathcallback;
    }

    public final void handleMessage(Message msg) {
        if (msg != null) {
            String s = msg.obj.toString();
            callback.callBack(s);
        }
    }
}
