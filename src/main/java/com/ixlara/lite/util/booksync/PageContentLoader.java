/*
 * Loads one page of chapter content on a worker thread by calling
 * BookDataManager.loadChapterContent with the stored ids, page index and the two OkHttpClient
 * values. It then posts the resulting PageContent as the obj of a Message to resultHandler.
 */
package com.ixlara.lite.util.booksync;

import android.os.Handler;
import android.os.Message;

import okhttp3.OkHttpClient;

import com.ixlara.lite.bean.PageContent;

final class PageContentLoader implements Runnable {
    final BookDataManager loader;
    final String bookId;
    final String chapterId;
    final String cid;
    final int pageIndex;
    final OkHttpClient sessionKey;
    final OkHttpClient deviceKey;
    final Handler resultHandler;

    PageContentLoader(BookDataManager loader, String bookId, String chapterId, String cid, int pageIndex, OkHttpClient sessionKey, OkHttpClient deviceKey, Handler resultHandler) {
        this.loader = loader;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.cid = cid;
        this.pageIndex = pageIndex;
        this.sessionKey = sessionKey;
        this.deviceKey = deviceKey;
        this.resultHandler = resultHandler;
    }

    @Override
    public final void run() {
        // The result is posted unchanged, null included, and no what code is set, so the receiver
        // must inspect obj itself.
        PageContent content = this.loader.loadChapterContent(this.bookId, this.chapterId, this.cid, this.pageIndex, this.sessionKey, this.deviceKey);
        Message message = new Message();
        message.obj = content;
        this.resultHandler.sendMessage(message);
    }
}
