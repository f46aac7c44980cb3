/*
 * Handles the book-detail request made when reading is about to start, and chains it into loading
 * the first chapter. On success it refreshes the view's book detail and then asks the presenter
 * for the chapter at the stored URL. Every failure path reports that reading could not start for
 * that same URL.
 */
package com.ixlara.lite.other.bookcontent.callback;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.BookDetailEntity;

import org.json.JSONObject;

/**
 * Book detail callback
 *
 */
final class BookDetailLoadCallback implements JsonResultListener {

    final BookContentPresenterImpl presenter;
    final String url;

    BookDetailLoadCallback(BookContentPresenterImpl presenter, String bookUrl) {
        this.presenter = presenter;
        url = bookUrl;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        BookDetailEntity bookDetail = JsonParser.getInstance().paserObjcet(response, BookDetailEntity.class);
        // The detail is set on the view before getChapter runs, so the view already holds it when
        // chapter loading begins. If parsing returns null, nothing happens: no chapter request is
        // made and no failure is reported.
        if (null != bookDetail) {
            /**更新书籍详情*/
            presenter.view.reSetBookDetail(bookDetail);
            /**请求章节*/
            presenter.getChapter(url, 0, null);
        }
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {
        // Server errors, network errors and JSON errors all end the same way, by telling the view
        // that reading failed for the stored URL.
        presenter.view.startReadViewFailed(url);
    }

    @Override
    public void onNetError(int requestCode, String error) {
        presenter.view.startReadViewFailed(url);
    }

    @Override
    public void onJsonError(int requestCode, Object error) {
        presenter.view.startReadViewFailed(url);
    }
}
