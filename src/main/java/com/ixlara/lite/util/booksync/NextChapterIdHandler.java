/*
 * Passes the id string carried in msg.obj, through toString, to a StringCallback on the Handler's
 * thread.
 */
package com.ixlara.lite.util.booksync;

import android.os.Handler;
import android.os.Message;

final class NextChapterIdHandler extends Handler {
    final BookDataManager manager;
    final StringCallback callback;

    NextChapterIdHandler(BookDataManager booksyncmanager,
                         StringCallback stringcallback) {
        manager = booksyncmanager;
        callback = stringcallback;
    }

    public final void handleMessage(Message msg) {
        if (msg != null) {
            String s = msg.obj.toString();
            callback.callBack(s);
        }
    }
}
