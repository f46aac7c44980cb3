/*
 * Sends a PageContent posted in msg.obj to the matching ContentCallback method by its content
 * type: "chapterContent" gives entity, id and path; "loginSubmitUrl" the login entity; "showName"
 * the pay entity; "error" the ErrorVo; any other type, "unknow" included, calls callUnKnow. The
 * strings must match those set in BookDataManager.
 */
package com.ixlara.lite.util.booksync;

import android.os.Handler;
import android.os.Message;

import com.ixlara.lite.bean.PageContent;

final class ChapterDetailHandler extends Handler {
    final BookDataManager manager;
    final ContentCallback callback;

    ChapterDetailHandler(BookDataManager booksyncmanager,
                         ContentCallback contentcallback) {
        manager = booksyncmanager;
        callback = contentcallback;
    }

    public final void handleMessage(Message msg) {
        if (msg != null) {
            // msg.obj must be a PageContent whose content type is not null.
            PageContent pageContent = (PageContent) msg.obj;
            if (pageContent.getContentType().equals("chapterContent"))
                callback.callBackWithChapter(pageContent.getChapterEntity(),
                        pageContent.getChapter_id(),
                        pageContent.getChapter_path());
            else if (pageContent.getContentType().equals("loginSubmitUrl"))
                callback.callBackWithLogin(pageContent.getCmLoginEntity());
            else if (pageContent.getContentType().equals("showName"))
                callback.callBackWithPay(pageContent.getCmPayEntity());

            else if (pageContent.getContentType().equals("error")) {
                callback.callError(pageContent.getErrorVo());

            } else
                callback.callUnKnow();

        }
    }

}
