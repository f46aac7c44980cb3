/*
 * Declares presenter operations over a ReaderWidget and ChapterCallback: fetching and preloading
 * chapters, bookmarks, highlights, text size, font and page animation, reading history and shelf
 * saving, payment, sharing and download. It extends Startable, so implementations also carry that
 * type's lifecycle; the interface fixes no call order.
 */
package com.ixlara.lite.other.bookcontent.presenter;

import android.graphics.Typeface;

import com.ixlara.lite.base.Startable;
import com.ixlara.lite.bean.BookAutoPayEntity;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.reader.model.book.BookMark;
import com.ixlara.reader.model.book.HighLightTextEntity;
import com.ixlara.reader.view.ChapterCallback;
import com.ixlara.reader.widget.ReaderWidget;

import java.util.List;

public interface BookContentPresenter extends Startable {

    /**
     * Returns nothing, so a chapter's result can reach the caller only through the callback, which
     * allows implementations to answer asynchronously.
     */
    void getChapter(String targetChapterId, int chapterType, ChapterCallback callback);

    void setBookAutoPayEntity(BookAutoPayEntity entity);

    void preparePreChapter(String chapterId);

    void prepareNextChapter(String chapterId);

    /**
     * One method covers both saving and deleting, chosen by isAdd.
     */
    void saveOrDelBookMark(boolean isAdd, BookMark bookMark, int chapterType, int dotNum);

    void setReaderAnimationType(ReaderWidget readerWidget, int animationType);

    float getReaderTextSize(int textSize);

    Typeface getReaderTextFont(int index, Typeface typeface);

    void saveReadHistory(ReaderWidget readerWidget);

    void saveReadToShelf(ReaderWidget readerWidget);

    void initData();

    List<HighLightTextEntity> getHighLightList(String localBookId);

    CMIntentInfoEntity getCMIntentInfoEntity(String recentchapterid, String bookId);

    List<BookMark> getBookMarkList(String localBookId);

    void refreshBookDetailAndGetChapter(String bookId, String chapterId);

    void showDialog(ReaderWidget readerWidget);

    /**
     * Returns an entity and also takes a callback, so the caller may get results both directly and
     * through the callback.
     */
    CMIntentInfoEntity GoToPayOrLogin(String bookId, String cpid, int type, ChapterCallback callback, String notice);

    void payBook();

    void getShareUrl();

    void payToDownload();

    void downloadBook(int amount);
}
