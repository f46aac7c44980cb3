/*
 * On a worker thread, asks BookDataManager.findPreChapterId for the chapter before chapterId and
 * posts that id in a new Message to the handler, keeping the catalog requests off the handler's
 * thread.
 */
package com.ixlara.lite.util.booksync;

import android.os.Handler;
import android.os.Message;

final class PreChapterIdTask implements Runnable {
    final BookDataManager manager;
    final int position;
    final Handler handler;
    final String bookId;
    final String chapterId;

    PreChapterIdTask(BookDataManager booksyncmanager, String s, String s1,
                     int i, Handler handler1) {
        manager = booksyncmanager;
        bookId = s;
        chapterId = s1;
        position = i;
        handler = handler1;
    }

    public final void run() {
        String s = manager.findPreChapterId(bookId, chapterId, position);
        Message msg = new Message();
        msg.obj = s;
        handler.sendMessage(msg);
    }
}
