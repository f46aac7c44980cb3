/*
 * Handles a choice in the chapter-count dialog that BookDownloader shows for charge mode 2. A
 * nonzero position below the book's chapter count becomes the number of chapters to download, and
 * any position at or above it means the whole book. Either way the catalog load starts before the
 * dialog closes.
 */
package com.ixlara.lite.util;

import com.ixlara.lite.widget.bookmenu.BookDetailDialog;
import com.ixlara.lite.widget.bookmenu.ItemClickListener;

final class BookDetailItemClickListener implements ItemClickListener
{
    final BookDownloader downloader;
    final ProgressListener callback;
    final BookDetailDialog dialog;

    BookDetailItemClickListener(BookDownloader downloader, ProgressListener callback, BookDetailDialog dialog)
    {
        this.downloader = downloader;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(int position)
    {
        // Position 0 only closes the dialog and loads nothing.
        if (position != 0)
        {
            if (position < downloader.bookDetail.getChapter_count())
            {
                downloader.downloadChapterCount = position;
                downloader.loadCatalogs(downloader.bookDetail.getBook_id(), position, downloader.bookDetail, callback);
            } else
            {  //全书下载
                downloader.downloadChapterCount = downloader.bookDetail.getChapter_count();
                downloader.loadCatalogs(downloader.bookDetail.getBook_id(), downloader.bookDetail.getChapter_count(), downloader.bookDetail, callback);
            }
        }
        dialog.dismiss();
    }
}
