/*
 * Runs on the worker thread started by BookDataManager.getCatalogs: it fetches one catalog page
 * and copies its chapter list and total size into the CatalogList shared with CatalogsHandler,
 * then sends an empty message.
 */
package com.ixlara.lite.util.booksync;

import android.os.Handler;

import okhttp3.OkHttpClient;

import com.ixlara.lite.bean.CatalogList;

final class CatalogsTask implements Runnable {
    final BookDataManager manager;
    final String bookId;
    final int page;
    final int size;
    final String sort;
    final OkHttpClient client;
    final CatalogList result;
    final Handler handler;

    CatalogsTask(BookDataManager booksyncmanager, String s, int i, int j,
                 String s1, OkHttpClient okhttpclient, CatalogList catalogList,
                 Handler handler1) {
        manager = booksyncmanager;
        bookId = s;
        page = i;
        size = j;
        sort = s1;
        client = okhttpclient;
        result = catalogList;
        handler = handler1;
    }

    public final void run() {
        CatalogList cl = manager.fetchCatalog(bookId, page, size, sort, client);
        // The copy has to finish before sendEmptyMessage, because the handler reads the shared
        // object as soon as the message arrives.
        result.setChapterList(cl.getChapterList());
        result.setTotalSize(cl.getTotalSize());
        handler.sendEmptyMessage(0);
    }
}
