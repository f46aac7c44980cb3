/*
 * Receives the book-detail response that BookOpener requests when an online book has no usable
 * current chapter. Every failure ends in BookOpener.onOpenError. Only onErrorMsg passes the
 * server's ErrorVo, so only that path can show the server message or lead on to the pay page.
 */
package com.ixlara.lite.util;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.widget.BookCoverView;

import org.json.JSONObject;

final class BookDetailCallback implements JsonResultListener {

	final BookOpener opener;
	final BookContentView contentView;
	final BookCoverView cover;
	final FileDeleteListener listener;
	BookDetailCallback(BookOpener opener, BookContentView contentView, BookCoverView cover, FileDeleteListener listener) {
		this.opener = opener;
		this.contentView = contentView;
		this.cover = cover;
		this.listener = listener;
	}

	@Override
	public final void onErrorMsg(int reqCode, ErrorVo errorVo) {
		opener.onOpenError(contentView, cover, errorVo, listener);
	}

	@Override
	public final void onJsonError(int reqCode, Object error) {
		opener.onOpenError(contentView, cover, null, listener);
	}

	@Override
	public final void onNetError(int reqCode, String error) {
		opener.onOpenError(contentView, cover, null, listener);
	}

	@Override
	public final void onSuccess(int reqCode, JSONObject result) {
			// The parsed detail replaces the opener's shared bookDetail, so the chapter request
			// and any later pay page use the fresh data.
			opener.bookDetail = JsonParser.getInstance().paserObjcet(result, BookDetailEntity.class);
			opener.openWithCallback(new BookOpenAction(opener, contentView, cover, listener));
	}
}
