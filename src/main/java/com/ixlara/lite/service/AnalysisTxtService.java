/*
 * Parses a local TXT book on a background worker and records it on the bookshelf. Callers start it
 * through analysisTXT, which packs the shelf entity into an intent; onHandleIntent unpacks it, and
 * analyseBook either removes a local entry that has no extension or skips an id already in
 * loadingIds. A parsed book is written to imread.db by saveLocalBook and a failed one is deleted
 * by removeBrokenBook; both remove the id and broadcast ACTION_ANALYSIS_BOOK with intent_type 0 or
 * -1.
 */
package com.ixlara.lite.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.SqlBuilder;
import com.ixlara.lite.util.booksync.BookDataManager;
import com.ixlara.reader.file.FileNameUtils;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.txt.TxtParser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 解析txt图书
 */

public class AnalysisTxtService extends IntentService {
    public AnalysisTxtService() {
        super("AnalysisLocalBookService");
    }

    /**
     * Content ids whose parse has begun in analyseBook; it lives only as long as this service
     * instance.
     */
    private ArrayList<String> loadingIds = new ArrayList(); //正在加载的bookId

    /**
     * The action string set here must match the one onHandleIntent checks, or the intent is
     * ignored.
     */
    public static void analysisTXT(Context context, BookShelfEntity bookShelfEntity) {
        Intent intent = new Intent(context, AnalysisTxtService.class);
        intent.setAction("com.ixlara.lite.intentservice.action.ACTION_ANALYSIS_BOOK_TXT");
        intent.putExtra("intent_entity", bookShelfEntity);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService calls this on its worker thread, one intent at a time, so parsing never
        // runs on the main thread.
        if (intent != null) {
            if (intent.getAction().equals("com.ixlara.lite.intentservice.action.ACTION_ANALYSIS_BOOK_TXT")) {
                BookShelfEntity entity = intent.getParcelableExtra("intent_entity");
                if (entity != null) {
                    analyseBook(entity);
                }
            }
        }
    }

    private synchronized void analyseBook(BookShelfEntity entity) {
        // With no extension, an entity marked local (isLocal 1) has its file and shelf row removed
        // as broken; a non-local one is left alone.
        if (entity == null || TextUtils.isEmpty(entity.getExtension())) {
            if (entity.getIsLocal() == 1) { //1 为本地书籍
                File file = new File(entity.getBook_path());
                removeBrokenBook(file, entity.getContent_id());
            }
        } else {
            String contentId = entity.getContent_id();
            boolean isLoading = false;
            // A second request for an id still in the list is only logged, so the same book is not
            // parsed again.
            for (String id : loadingIds) {
                if (id.equals(contentId)) {
                    isLoading = true;
                    break;
                }
            }
            if (isLoading) {
                Logger.e("book is loading");
            } else {
                loadingIds.add(contentId);
                DatabaseManager dbManager = DatabaseManager.create(BaseApplication.getInstance().getContext(), "imread.db");
                Logger.e("entity:" + entity.getName() + "|" + entity.getExtension() + "|" + entity.getBook_path());
                // Only an extension equal to the lowercase string txt is parsed.
                if (entity.getExtension().equals("txt")) {
                    File file = new File(entity.getBook_path());
                    parseTxt(dbManager, contentId, file);
                }
            }
        }
    }


    /**
     * A missing file ends here with nothing parsed or broadcast; an existing one is read by
     * TxtParser into the path BookDataManager gives for this id, and a null result is treated as a
     * broken book.
     */
    private synchronized void parseTxt(DatabaseManager dbManager, String contentId, File file) {
        if (file.exists()) {// TXT格式
            Logger.e("TXT %s", contentId);
            String path = BookDataManager.getInstance().checkLocalBookPath(contentId);
            BookEntity bookEntity = new TxtParser().readBook(file, path, contentId);
            if (bookEntity != null) {
                saveLocalBook(dbManager, bookEntity, file);
            } else {
                removeBrokenBook(file, contentId);
            }
        }
    }

    /**
     * Builds a fresh shelf row: reading offset and progress start at 0, the row is marked local
     * and not temporary, and mark_time is the current local time to the second.
     */
    private void saveLocalBook(DatabaseManager dbManager, BookEntity bookEntity, File file) {
        // 数据库入库 更新书架
        BookShelfEntity bookShelfEntity = new BookShelfEntity();
        bookShelfEntity.setIsLocal(1); //本地书籍
        bookShelfEntity.setIsTemp(0); //不是临时书籍
        bookShelfEntity.setAuthor(bookEntity.getAuthor());
        bookShelfEntity.setChapter_id(bookEntity.getFristChapterId());
        bookShelfEntity.setContent_id(bookEntity.getBook_id());
        bookShelfEntity.setChapter_offset(0); // Offset clear zero
        bookShelfEntity.setImage_url(bookEntity.getCover_url());

        String bookName = bookEntity.getBookName();
        bookShelfEntity.setName(bookName);

        bookShelfEntity.setReadProgressbar(0);
        bookShelfEntity.setType(1);
        bookShelfEntity.setMark_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
        bookShelfEntity.setCount(bookEntity.getChapterCount());
        bookShelfEntity.setBook_path(file.getAbsolutePath());
        bookShelfEntity.setExtension(FileNameUtils.getExtension(FileNameUtils.getShortName(file.getName())));
        bookShelfEntity.setBookSize(file.length());
        bookShelfEntity.setLinkFilePath(bookEntity.getLinkFilePath());

        Class<BookShelfEntity> clz = BookShelfEntity.class;
        String sqlWhere = SqlBuilder.sqlWhereWithContentId(bookEntity.getBook_id());
        // Update-or-insert keyed on content id, so re-parsing a book rewrites its existing row
        // instead of adding another.
        Boolean isExit = dbManager.checkDataExist(clz, sqlWhere);
        if (isExit) {
            dbManager.update(bookShelfEntity, sqlWhere);
        } else {
            dbManager.save(bookShelfEntity);
        }
        loadingIds.remove(bookEntity.getBook_id());

        Logger.e("analysisEpub saveLocalBook 刷新书架");
        Intent intent = new Intent("com.ixlara.lite.broadcast.action.ACTION_ANALYSIS_BOOK");
        intent.putExtra("content_id", bookEntity.getBook_id());
        // intent_type 0 marks a saved book; removeBrokenBook sends -1 under the same action.
        intent.putExtra("intent_type", 0);
        Context context =IMReadApplication.getInstance().getContext();
        context.sendBroadcast(intent);
        AdHelper.clearMemory();
    }

    /**
     * Deletes the file and the id's shelf rows in imread.db, then broadcasts intent_type -1 with
     * that id.
     */
    private synchronized void removeBrokenBook(File file, String contentId) {
        // 文件错误，删除书籍
        file.delete();
        DatabaseManager dbManager = DatabaseManager.create(BaseApplication.getInstance().getContext(), "imread.db");
        dbManager.deleteByWhere(BookShelfEntity.class, SqlBuilder.sqlWhereWithContentId(contentId));
        loadingIds.remove(contentId);
        Logger.e("analysisEpub doErrorFile 刷新书架");
        //发送广播
        Intent intent = new Intent("com.ixlara.lite.broadcast.action.ACTION_ANALYSIS_BOOK");
        intent.putExtra("content_id", contentId);
        intent.putExtra("intent_type", -1);
        Context context = BaseApplication.getInstance().getContext();
        context.sendBroadcast(intent);
    }
}
