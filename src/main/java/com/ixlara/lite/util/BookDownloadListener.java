package com.ixlara.lite.util;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.util.booksync.ProgressEntity;
import com.ixlara.lite.util.booksync.ProgressListener;

/**
 * 自动下载免费章节的进度（只记日志）
 */
final class BookDownloadListener implements ProgressListener {

    @Override
    public void loading(String bookId, ProgressEntity progress) {
        Logger.i("auto download %s: %s", bookId, progress);
    }
}
