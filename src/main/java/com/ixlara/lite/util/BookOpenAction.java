/*
 * Turns the outcome of opening a book into UI actions. Success launches the reader. A login or
 * payment need hides the loading dialog and opens the matching pay flow through BookOpener, and
 * errors go to onOpenError. Every step reads the opener's shared bookDetail, so it acts on
 * whatever detail was last stored there.
 */
package com.ixlara.lite.util;

import android.os.Bundle;

import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.cm.CMLoginEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;
import com.ixlara.lite.other.bookcontent.BookContentActivity;
import com.ixlara.lite.widget.BookCoverView;

final class BookOpenAction implements BookOpenListener {

	final BookOpener opener;
	private BookContentView contentView;
	private BookCoverView cover;
	private FileDeleteListener listener;

	public BookOpenAction(BookOpener opener, BookContentView contentView, BookCoverView cover, FileDeleteListener listener) {
		this.opener = opener;
		this.contentView = contentView;
		this.cover = cover;
		this.listener = listener;
	}

	@Override
	public final void onError(ErrorVo errorVo) {
		opener.onOpenError(contentView, cover, errorVo, listener);
	}

	@Override
	public final void onLogin(CMLoginEntity loginEntity) {
		if (contentView != null) {
			contentView.hideTransLoadingDialog();
		}
		opener.openPayPage(opener.bookDetail, 1, null);
	}

	@Override
	public final void onNeedPay(CMPayEntity payEntity) {
		if (contentView != null) {
			contentView.hideTransLoadingDialog();
		}
		String url = null;
		// Only cmccNewType 1 gets a web pay URL, built from the config entries of source "1" with
		// $bid, $cid and $cm replaced by the source book id, the current chapter id and the
		// configured cm parameter. Otherwise url stays null and openPayPage picks a non-web pay
		// screen.
		if (payEntity.getCmccNewType() == 1) {
			url = (ConfigManager.getInstence().getProperty("1", ConfigManager.KEY_PAY_BASE_URL) + ConfigManager.getInstence().getProperty("1", ConfigManager.KEY_PAY_PATH)).replace("$bid", opener.bookDetail.getSource_bid()).replace("$cid", opener.bookDetail.getCurrent_chapter_id()).replace("$cm", ConfigManager.getInstence().getProperty("1", ConfigManager.KEY_PAY_CM_PARAM));
		}
		opener.openPayPage(opener.bookDetail, 0, url);
	}

	@Override
	public final void onSuccess(BookDetailEntity resultObj) {
		if (contentView != null) {
			contentView.hideTransLoadingDialog();
		}

		Bundle bundle = new Bundle();
		bundle.putParcelable("intent_entity", resultObj);
		// Request code 1024 identifies the reader's result to the calling activity, and zero
		// animations make the switch immediate.
		ActivityNavigator.readyGoForResult(opener.activity, BookContentActivity.class, 1024, bundle, null);
		opener.activity.overridePendingTransition(0, 0);

	}

	@Override
	public final void unKnowError() {
		opener.onOpenError(contentView, cover, null, listener);
	}
}
