/*
 * Handles the reply to a book-detail request by parsing the JSON response into a BookDetailEntity
 * and passing it to the presenter's view. Server errors, network failures and malformed JSON are
 * all ignored, so the current detail stays on screen.
 */
package com.ixlara.lite.other.bookcontent.callback;

import android.text.TextUtils;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.BookDetailEntity;

import org.json.JSONObject;

/**
 * Update the book info...
 *
 */
final class BookDetailCallback implements JsonResultListener {

    final BookContentPresenterImpl presenter;

    BookDetailCallback(BookContentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        BookDetailEntity bookDetail = JsonParser.getInstance().paserObjcet(response, BookDetailEntity.class);
        // The view is refreshed only when parsing succeeded and the entity has a non-empty share
        // URL. A response without a share URL is dropped.
        if (null != bookDetail && !TextUtils.isEmpty(bookDetail.getShare_url())) {
            presenter.view.reSetBookDetail(bookDetail);
        }
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {

    }

    @Override
    public void onNetError(int requestCode, String error) {

    }

    @Override
    public void onJsonError(int requestCode, Object error) {

    }
}
