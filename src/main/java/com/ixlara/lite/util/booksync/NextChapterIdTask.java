/*
 * On a worker thread, calls BookDataManager.findPreChapterId with the book id, chapter id and
 * position, then posts the result in a new Message to the handler, which gives it to the callback.
 * The catalog requests thus run off the handler's thread.
 */
package com.ixlara.lite.util.booksync;

import android.os.Handler;
import android.os.Message;

final class NextChapterIdTask implements Runnable {
    final BookDataManager manager;
    final String bookId;
    final String chapterId;
    final int position;
    final Handler handler;

    NextChapterIdTask(BookDataManager booksyncmanager, String bookId2,
                      String chapterId2, int i, Handler handler2) {
        manager = booksyncmanager;
        bookId = bookId2;
        chapterId = chapterId2;
        position = i;
        handler = handler2;
    }

    public final void run() {
        String chapterId2 = manager.findPreChapterId(bookId, chapterId,
                position);
        Message msg = new Message();
        msg.obj = chapterId2;
        handler.sendMessage(msg);
    }
}
