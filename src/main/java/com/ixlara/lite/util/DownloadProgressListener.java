/*
 * Passes BookDataManager download progress on to the optional caller listener. When the count
 * reaches 100, it flags the matching bookshelf record in imread.db as downloaded.
 */
package com.ixlara.lite.util;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.util.booksync.ProgressEntity;

import java.util.List;

final class DownloadProgressListener implements com.ixlara.lite.util.booksync.ProgressListener
{
    final BookDownloader downloader;
    final ProgressListener listener;

    DownloadProgressListener(BookDownloader downloader, ProgressListener listener)
    {
        this.downloader = downloader;
        this.listener = listener;
    }

    @Override
    public final void loading(String contentId, ProgressEntity progressEntity)
    {
        if (listener != null)
            listener.onLoading(contentId, progressEntity);
        // Only an update whose count equals exactly 100 touches the database.
        if (progressEntity.getCount() == 100)
        {
            DatabaseManager dbm = DatabaseManager.create(downloader.activity, "imread.db");
            List<BookShelfEntity> bookShelfEntities = dbm.findAllByWhere(BookShelfEntity.class, SqlBuilder.sqlWhereWithContentId(contentId));

            // Only the first row matching the content id is flagged; with no matching row, nothing
            // is written.
            if (bookShelfEntities != null && bookShelfEntities.size() > 0)
            {
                BookShelfEntity bookShelfEntity = bookShelfEntities.get(0);
                bookShelfEntity.setIsDownLoad(1);
                dbm.update(bookShelfEntity, SqlBuilder.sqlWhereWithContentId(contentId));
            }
        }
    }
}
