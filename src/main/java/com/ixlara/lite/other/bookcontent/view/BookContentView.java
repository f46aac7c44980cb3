/*
 * Declares the screen-side operations that the book-content presenter and its callbacks call.
 * These cover starting or continuing reading with highlights, bookmarks and an optional
 * recommended image, reporting a failed start, refreshing book detail and breath ads, showing
 * download progress, and asking for login or payment. The methods that take a ChapterCallback flag
 * are the ones used for page turns, while their flagless partners are used when no direction
 * applies.
 */
package com.ixlara.lite.other.bookcontent.view;

import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.cm.CMLoginEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.model.book.BookMark;
import com.ixlara.reader.model.book.ChapterEntity;
import com.ixlara.reader.model.book.HighLightTextEntity;
import com.ixlara.reader.model.draw.ImageArea;
import com.ixlara.reader.view.ChapterCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the base BookContentView of the same name from another package, so the fully qualified
 * name is needed here.
 */
public interface BookContentView extends com.ixlara.lite.base.BookContentView {

    /**
     * 开始阅读
     *
     * @param bookEntity 书籍实体
     * @param chapter    章节实体
     */
    void startReadView(BookEntity bookEntity, ChapterEntity chapter, List<HighLightTextEntity> remarks, List<BookMark> bookMarks, ImageArea recommendedArea);

    /**
     * 获取下一章成功时开始阅读
     *
     * @param chapterEntity 下一章实体
     */
    void startNewChapter(ChapterEntity chapterEntity, List<HighLightTextEntity> remarks, List<BookMark> bookMarks, ImageArea recommendedArea);

    /**
     * 准备加载新章节
     */
    void prepareChapter(ChapterEntity ce, List<HighLightTextEntity> remarks, List<BookMark> bookMarks, ImageArea recommendedArea, ChapterCallback preFlag);

    /**
     * The callbacks pass either the book URL or the absolute chapter path as the argument.
     */
    void startReadViewFailed(String localUrl);

    void reSetBookDetail(BookDetailEntity bookDetail);

    void initBreathAds(ArrayList<ContentEntity> breathAdsList);

    void showDownloadProgress(String progress, int id);

    /**
     * The parameter named bookId receives the book URL from ChapterLoadCallback.
     */
    void needLogin(CMLoginEntity cmLoginEntity, String bookId);

    /**
     * ChapterLoadCallback passes NEXT for mode 2 and PREVIOUS for mode 1.
     */
    void prepareLogin(CMLoginEntity cmLoginEntity, String bookId, ChapterCallback preFlag);

    void needPay(CMPayEntity cmPayEntity, String bookId);

    /**
     * Payment takes the same direction flags as prepareLogin.
     */
    void preparePay(CMPayEntity cmPayEntity, String bookId, ChapterCallback preFlag);
}
