/*
 * Adapts the chapter loader's ContentCallback results to a BookOpenListener. A loaded chapter
 * reports success with the opener's current bookDetail, and the chapter text and name are ignored.
 * Login, pay and error results pass straight through.
 */
package com.ixlara.lite.util;

import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.CMChapterEntity;
import com.ixlara.lite.bean.cm.CMLoginEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;
import com.ixlara.lite.util.booksync.ContentCallback;

final class ChapterCallback implements ContentCallback {

	final BookOpener opener;
	final BookOpenListener callback;
	ChapterCallback(BookOpener opener, BookOpenListener callback) {
		this.opener = opener;
		this.callback = callback;
	}

	public final void callBackWithChapter(CMChapterEntity cmChapterEntity,
										  String contentStr, String contentName) {
		callback.onSuccess(opener.bookDetail);
	}

	public final void callBackWithLogin(CMLoginEntity loginEntity) {
		callback.onLogin(loginEntity);
	}

	public final void callBackWithPay(CMPayEntity payEntity) {
		callback.onNeedPay(payEntity);
	}

	/**
	 * A missing file and an unknown failure are not told apart; both become unKnowError.
	 */
	@Override
	public final void callFileNoExist() {
		callback.unKnowError();
	}

	public final void callError(ErrorVo errorVo) {
		callback.onError(errorVo);
	}

	@Override
	public final void callUnKnow() {
		callback.unKnowError();
	}
}
