/*
 * Completes an image step for an ad content entry, then dispatches the chapter for reading. On
 * success the returned URL is stored on the content, which is turned into a drawable through the
 * presenter's buildImageDraw. On failure the chapter is dispatched with no image, so reading goes
 * on either way.
 */
package com.ixlara.lite.other.bookcontent.callback;

import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.util.booksync.FinishCallback;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.model.book.ChapterEntity;

import java.util.List;

/**
 * Holds every argument that dispatchReadAction needs, so that finish can forward them unchanged.
 */
final class ImageUploadCallback implements FinishCallback {

    final BookContentPresenterImpl presenter;

    final ContentEntity content;
    final int chapterIndex;
    final BookEntity book;
    final ChapterEntity chapter;
    final List highlights;
    final List bookMarks;

    ImageUploadCallback(BookContentPresenterImpl presenter, ContentEntity content, int chapterIndex, BookEntity book, ChapterEntity chapter, List highlights, List bookMarks) {
        this.presenter = presenter;
        this.content = content;
        this.chapterIndex = chapterIndex;
        this.book = book;
        this.chapter = chapter;
        this.highlights = highlights;
        this.bookMarks = bookMarks;
    }

    @Override
    public void finish(boolean isSuccess, String resultUrl) {

        if (isSuccess) {
            // The content entity is changed in place, before buildImageDraw reads it, so the
            // drawable uses the new URL.
            content.setImage_url(resultUrl);
            presenter.dispatchReadAction(presenter.buildImageDraw(content), chapterIndex, book, chapter, highlights, bookMarks);
        } else {
            presenter.dispatchReadAction(null, chapterIndex, book, chapter, highlights, bookMarks);
        }
    }
}
