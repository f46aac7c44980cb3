/*
 * Callback interface with a separate method for each kind of content result: a chapter with its
 * book and chapter ids, a login entity, a pay entity, a missing file, an unknown case, or an
 * error.
 */
package com.ixlara.lite.util.booksync;

import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.CMChapterEntity;
import com.ixlara.lite.bean.cm.CMLoginEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;

public interface ContentCallback {
    void callFileNoExist();

    /**
     * Passes the book and chapter ids as separate arguments alongside the chapter entity.
     */
    void callBackWithChapter(CMChapterEntity chapter, String bookId, String chapterId);

    void callBackWithLogin(CMLoginEntity login);

    void callBackWithPay(CMPayEntity pay);

    void callUnKnow();

    void callError(ErrorVo error);
}
