/*
 * Runs on a worker thread to fetch catalog pages for a set of chapter ids through BookDataManager,
 * then loads, and optionally unlocks, each chapter whose index falls in a requested range.
 * Progress reaches the UI as Messages posted to progressHandler, each carrying the same
 * ProgressEntity, whose status moves through prepare, loading, pause and finish. The chapter id
 * list and chapter list belong to the caller and are cleared when the run ends.
 */
package com.ixlara.lite.util.booksync;

import android.os.Handler;
import android.os.Message;

import okhttp3.OkHttpClient;

import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.bean.CatalogList;
import com.ixlara.lite.bean.PageContent;
import com.ixlara.lite.util.AdHelper;

import java.util.ArrayList;

final class ChapterDownloader implements Runnable {
    final BookDataManager owner;
    /**
     * Integer ids, cast on read; a positive id causes one fetchCatalog call with size 20 and order
     * asc, while a zero or negative id only produces progress messages.
     */
    final ArrayList chapterIds;
    final int totalCount;
    final Handler progressHandler;
    final String bookId;
    final OkHttpClient sessionKey;
    /**
     * Fetched CatalogEntity items are appended here; entries already present before run are
     * scanned by the download loop too.
     */
    final ArrayList chapters;
    final int startIndex;
    final int rangeSize;
    final String sourceId;
    final OkHttpClient deviceKey;
    /**
     * When true, AdHelper.unLockCatalog is not called after a chapter loads.
     */
    final boolean skipUnlock;

    ChapterDownloader(BookDataManager owner, ArrayList chapterIds, int totalCount, Handler progressHandler, String bookId, OkHttpClient sessionKey, ArrayList chapters, int startIndex, int rangeSize, String sourceId, OkHttpClient deviceKey, boolean skipUnlock) {
        this.owner = owner;
        this.chapterIds = chapterIds;
        this.totalCount = totalCount;
        this.progressHandler = progressHandler;
        this.bookId = bookId;
        this.sessionKey = sessionKey;
        this.chapters = chapters;
        this.startIndex = startIndex;
        this.rangeSize = rangeSize;
        this.sourceId = sourceId;
        this.deviceKey = deviceKey;
        this.skipUnlock = skipUnlock;
    }

    @Override
    public final void run() {
        // One instance is reused for every message, so a handler that reads it later sees the
        // newest status and count rather than the values at send time.
        ProgressEntity progress = new ProgressEntity();

        // First collect the catalog entries, then download every chapter inside the requested range.
        int chapterPos;
        for(int idPos = 0; idPos < this.chapterIds.size(); ++idPos) {
            // For each id the counter is reset to 0 and then set to 1, so counts do not build up
            // across ids.
            progress.setStatus("prepare");
            progress.setCount(0);
            progress.setTotal(this.totalCount);
            Message prepareMessage = new Message();
            prepareMessage.obj = progress;
            this.progressHandler.sendMessage(prepareMessage);
            int chapterId = ((Integer)this.chapterIds.get(idPos)).intValue();
            progress.setCount(progress.getCount() + 1);
            progress.setStatus("loading");
            if(chapterId > 0) {
                CatalogList catalogList = this.owner.fetchCatalog(this.bookId, chapterId, 20, "asc", this.sessionKey);
                this.chapters.addAll(catalogList.getChapterList());
            }

            Message loadingMessage = new Message();
            loadingMessage.obj = progress;
            this.progressHandler.sendMessage(loadingMessage);
        }

        for(chapterPos = 0; chapterPos < this.chapters.size(); ++chapterPos) {
            CatalogEntity chapter = (CatalogEntity)this.chapters.get(chapterPos);
            // Both bounds are inclusive, so rangeSize + 1 indices qualify: startIndex 10 and
            // rangeSize 5 select indices 10 through 15; the count continues from the value the
            // catalog loop left.
            if(chapter.getChapterIndex() >= this.startIndex && chapter.getChapterIndex() <= this.startIndex + this.rangeSize) {
                try {
                    // Waits half a second before each chapter request; an interrupt is printed and
                    // the load goes ahead.
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                PageContent content = this.owner.loadChapterContent(this.sourceId, this.bookId, chapter.getCid(), 1, this.sessionKey, this.deviceKey);
                if(!this.skipUnlock) {
                    AdHelper.unLockCatalog(chapter.getCid(), this.bookId);
                }

                progress.setStatus("loading");
                // A reply whose content type is not chapterContent sets status pause, yet the loop
                // continues to the next chapter and the count still rises.
                if(!content.getContentType().equals("chapterContent")) {
                    progress.setStatus("pause");
                }

                progress.setCount(progress.getCount() + 1);
                Message chapterMessage = new Message();
                chapterMessage.obj = progress;
                this.progressHandler.sendMessage(chapterMessage);
            }
        }

        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The final message reports 100 of 100 no matter how many chapters were loaded.
        progress.setStatus("finish");
        progress.setCount(100);
        progress.setTotal(100);
        Message finishMessage = new Message();
        finishMessage.obj = progress;
        this.progressHandler.sendMessage(finishMessage);
        // Clearing empties the caller's lists, because the fields hold the references passed to
        // the constructor.
        this.chapterIds.clear();
        this.chapters.clear();
    }
}
