/*
 * Resolves a book cover on a worker thread. A file already at the path from getBookImgPath is
 * decoded locally; otherwise BookDataManager._getImageBitmap is given the path and cover URL. Only
 * the outcome and the path are posted to resultHandler, shaped for FinishHandler: what 1 with the
 * path on success.
 */
package com.ixlara.lite.util.booksync;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class CoverLoader implements Runnable {
    final BookDataManager owner;
    final String bookId;
    final String coverUrl;
    final FinishCallback callback;
    final Handler resultHandler;

    CoverLoader(BookDataManager owner, String bookId, String coverUrl, FinishCallback callback, Handler resultHandler) {
        this.owner = owner;
        this.bookId = bookId;
        this.coverUrl = coverUrl;
        this.callback = callback;
        this.resultHandler = resultHandler;
    }

    @Override
    public final void run() {
        String imgPath = this.owner.getBookImgPath(this.bookId, this.coverUrl);
        Bitmap bitmap;
        if(!(new File(imgPath)).exists()) {
            bitmap = this.owner._getImageBitmap(imgPath, this.coverUrl);
        } else {
            bitmap = BitmapFactory.decodeFile(imgPath);
        }

        if(this.callback != null) {
            Message message = new Message();
            // A null bitmap leaves what at 0 and obj null, which reads as failure; the bitmap is
            // recycled at once because only the path is passed on, and no message is sent when
            // callback is null.
            if(bitmap != null) {
                message.obj = imgPath;
                message.what = 1;
                bitmap.recycle();
            }

            this.resultHandler.sendMessage(message);
        }

    }
}
