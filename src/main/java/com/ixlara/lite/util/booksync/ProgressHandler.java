/*
 * Forwards ProgressEntity messages, such as those ChapterDownloader posts, to a ProgressListener,
 * tagged with the book id this handler was built for.
 */
package com.ixlara.lite.util.booksync;

import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {
    final BookDataManager owner;
    final ProgressListener listener;
    final String bookId;

    ProgressHandler(BookDataManager owner, ProgressListener listener, String bookId) {
        this.owner = owner;
        this.listener = listener;
        this.bookId = bookId;
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages with a null obj are dropped; any other obj is cast to ProgressEntity.
        if(message.obj != null) {
            ProgressEntity progress = (ProgressEntity)message.obj;
            this.listener.loading(this.bookId, progress);
        }

    }
}
