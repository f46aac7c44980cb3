/*
 * Handles a fetched chapter catalog. If no chapter lies beyond the book's free chapter count, it
 * hides the owner's loading dialog and shows a toast. Otherwise it picks a random chapter beyond
 * the free ones and requests that chapter's detail. The chapter list and chosen position go to a
 * ChapterPayCallback, which also gets this callback.
 */
package com.ixlara.lite.util;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.util.booksync.BookDataManager;
import com.ixlara.lite.util.booksync.CatalogCallback;

import java.util.ArrayList;

final class ChapterListCallback implements CatalogCallback {
    final BookDownloader owner;
    final BookDetailEntity bookDetail;
    final String sourceId;
    final int startIndex;
    final ProgressListener progressListener;

    ChapterListCallback(BookDownloader owner, BookDetailEntity bookDetail, String sourceId, int startIndex, ProgressListener progressListener) {
        this.owner = owner;
        this.bookDetail = bookDetail;
        this.sourceId = sourceId;
        this.startIndex = startIndex;
        this.progressListener = progressListener;
    }

    @Override
    public final void callBack(ArrayList<CatalogEntity> chapters, int error) {
        boolean hasPaidChapter = false;
        for (CatalogEntity chapter : chapters) {
            // A chapter counts as beyond the free ones only when its index is strictly greater
            // than the free count, so with 10 free chapters, index 11 is the first that qualifies.
            if (chapter.getChapterIndex() > bookDetail.getFree_chaptercount()) {
                hasPaidChapter = true;
                break;
            }
        }
        if (!hasPaidChapter) {
            owner.baseView.hideTransLoadingDialog();
            DialogUtils.showToast("加载失败");
        } else {
            int i = 0;
            // pick a random chapter beyond the free ones
            while (true) {
                // Relies on the scan above having found a qualifying chapter; without one, this
                // loop would not end.
                i = BookDownloader.randomInt(chapters.size());
                if (chapters.get(i).getChapterIndex() > bookDetail.getFree_chaptercount()) {
                    break;
                }


            }

            final int position = i;
            BookDataManager.getInstance().getChapterDetail(AdHelper.getAutoPayInfo(owner.activity, bookDetail.getBook_id()),
                    bookDetail.getSource_id(), sourceId,
                    chapters.get(position).getCid(), 0, new ChapterPayCallback(this, chapters, position));
        }
    }
}
