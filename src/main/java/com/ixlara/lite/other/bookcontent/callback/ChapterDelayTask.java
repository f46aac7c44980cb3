/*
 * Runnable that resumes chapter dispatch after a delay, reading the mode, book, highlights and
 * bookmarks from the ChapterLoadCallback that created it.
 */
package com.ixlara.lite.other.bookcontent.callback;

import com.ixlara.reader.model.book.ChapterEntity;

final class ChapterDelayTask implements Runnable {

    final ChapterLoadCallback outer;
    final ChapterEntity chapter;

    ChapterDelayTask(ChapterLoadCallback outer, ChapterEntity chapter) {
        this.outer = outer;
        this.chapter = chapter;
    }

    @Override
    public void run() {
        // The mode value is passed where the other callers in this package pass a chapter index.
        outer.presenter.dispatchReadAction(null, outer.mode, outer.book, chapter, outer.highlights, outer.bookMarks);
    }
}
