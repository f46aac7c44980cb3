/*
 * Opens a book from a local file or online. Each constructor turns its source object into the
 * BookDetailEntity that every later step reads. start is the entry point: local mode checks the
 * file and launches the reader at once. Online mode first fetches the detail when no current
 * chapter is set, then reads the auto-pay flag and requests the chapter. ChapterCallback and
 * BookOpenAction turn the result into the reader, a pay or login page, or onOpenError.
 */
package com.ixlara.lite.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BookAutoPayEntity;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.bean.BookReadEntity;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.lite.cmpay.CMLoginActivity;
import com.ixlara.lite.cmpay.CMPayMentActivity;
import com.ixlara.lite.cmpay.CMWebViewActivity;
import com.ixlara.lite.cmpay.IMPayMentActivity;
import com.ixlara.lite.personaldata.IMreadLoginActivity;
import com.ixlara.lite.util.booksync.BookDataManager;
import com.ixlara.lite.widget.BookCoverView;

import java.io.File;
import java.util.List;

public final class BookOpener {

	/**
	 * Package-visible so that BookOpenAction, BookDetailCallback and ChapterCallback can read it,
	 * and so that BookDetailCallback can replace it.
	 */
	BookDetailEntity bookDetail;
	Activity activity;
	private final int modeOnline = 0;
	private final int modeLocal = 1;
	/**
	 * Set by start and read by onOpenError, so errors follow the correct mode only after start has
	 * run; any value other than 1 counts as online.
	 */
	private int openMode = modeOnline;

	private FileDeleteListener openListener;

	public BookOpener(Activity activity, BookReadEntity book) {
		bookDetail = AdHelper.getBookDetailEntity(book);
		this.activity = activity;
	}

	public BookOpener(Activity activity, ContentEntity cont) {
		bookDetail = AdHelper.getBookDetailEntity(cont);
		this.activity = activity;
	}

	public BookOpener(Activity activity, BookMarkEntity book) {
		bookDetail = AdHelper.getBookDetailEntity(book);
		this.activity = activity;
	}

	public BookOpener(Activity activity, BookShelfEntity book) {
		bookDetail = AdHelper.getBookDetailEntity(book);
		this.activity = activity;
	}

	public BookOpener(Activity activity, BookDetailEntity book) {
		bookDetail = book;
		this.activity = activity;
	}

	void onOpenError(BookContentView contentView, BookCoverView coverView, ErrorVo errorVo, FileDeleteListener listener) {

		if (contentView != null) {
			contentView.hideTransLoadingDialog();
		}
		if (coverView != null) {
			coverView.startCloseBookAnimation();
		}
		// In local mode no toast is shown here; the listener is told to drop the book instead.
		if (openMode == modeLocal) {
			if (listener != null) {
				listener.onFileDelete(bookDetail.getBook_id());
			}
		} else {
			// The checks run in order: no network, then a non-empty server message, then a generic
			// failure toast. A message containing the insufficient-balance phrase also opens the
			// pay page directly.
			if (!NetworkUtils.isNetworkAvailable(IMReadApplication.getInstance().getContext())) {
				DialogUtils.showToast("网络错误，请重试");
			} else if (errorVo != null
					&& (!TextUtils.isEmpty(errorVo.getError_msg()))) {
				DialogUtils.showToast(errorVo.getError_msg());
				if (errorVo.getError_msg().contains("余额不足")) {
					openPayPage(bookDetail, 0,null);
				}
			} else {
				DialogUtils.showToast("请求失败");
			}
		}
	}

	/**
	 * @param type
	 * 0直接付费页面 1 先登陆
	 */
	final void openPayPage(BookDetailEntity bookDetail, int type, String url) {
		Class<?> pClass = null;
		int request = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("intent_channel", 2);
		CMIntentInfoEntity intentInfo = new CMIntentInfoEntity();
		intentInfo.setChapterid(bookDetail.getCurrent_chapter_id());
		intentInfo.setChapterName(null);
		intentInfo.setBookid(bookDetail.getBook_id());
		intentInfo.setSourceid(bookDetail.getSource_id());
		intentInfo.setChargemode(String.valueOf(bookDetail.getCharge_mode()));
		intentInfo.setPrice(String.valueOf(bookDetail.getPrice()));
		intentInfo.setBookName(bookDetail.getBook_name());

		bundle.putParcelable("intent_entity", intentInfo);

		// The pay type configured for the book's source picks the screen. Type 1 gives
		// CMLoginActivity (request 2000), or else CMWebViewActivity when a URL is given (2005) or
		// CMPayMentActivity (2001). Type 2 gives IMreadLoginActivity (2010) or IMPayMentActivity
		// (2011). Any other pay type, or a type argument other than 0 or 1, leaves pClass null,
		// and nothing opens.
		switch (NumberUtils.parseInt(ConfigManager.getInstence().getProperty(bookDetail.getSource_id(), ConfigManager.KEY_PAY_TYPE))) {
			case 1:
				if (type == 1) {
					pClass = CMLoginActivity.class;
					request = 2000;
				} else if (type == 0) {
					if (url != null) {
						bundle.putString("intent_url", url);
						pClass = CMWebViewActivity.class;
						request = 2005;
					} else {
						pClass = CMPayMentActivity.class;
						request = 2001;
					}
				}
				break;
			case 2:
				if (type == 1) {
					pClass = IMreadLoginActivity.class;
					request = 2010;
				} else if (type == 0) {
					pClass = IMPayMentActivity.class;
					request = 2011;
				}
				break;
			default:
				break;
		}

		if (null != pClass) {
			ActivityNavigator.readyGoForResult(activity, pClass, request, bundle);
		}
	}

	final void openWithCallback(final BookOpenListener callback) {
				loadAutoPayAndChapter(callback);
	}

	/**
	 * The response goes to BookDetailCallback, which stores the parsed detail and continues with
	 * openWithCallback.
	 */
	private void loadBookDetail(final String bookId, final BookContentView contentView, final BookCoverView cover, final FileDeleteListener listener) {
		HttpFactory.getInstance().get(null,
				ApiUrls.BookDetailUrl(bookId, "0", "0"), 0, null, new RequestHeaders().getHeader(), new BookDetailCallback(this, contentView, cover, listener));
	}

	private void loadAutoPayAndChapter(final BookOpenListener callback) {
		int autoPay = 0;
		// Reads the auto-pay flag from the first stored row for this book; with no row it stays 0.
		List<BookAutoPayEntity> autoPayEntities = DatabaseManager.create(activity, "imread.db")
				.findAllByWhere(BookAutoPayEntity.class,
						SqlBuilder.sqlWhereWithBookId(bookDetail.getBook_id()));
		if (autoPayEntities != null && autoPayEntities.size() > 0) {
			autoPay = autoPayEntities.get(0).getIs_auto_pay();
		}
		BookDataManager.getInstance().getChapterDetail(autoPay,
				bookDetail.getSource_id(), bookDetail.getBook_id(),
				bookDetail.getCurrent_chapter_id(), bookDetail.getIsLocal(),
				new ChapterCallback(this, callback));
	}

	/**
	 * The loading dialog is shown before any branch runs; the success paths hide it through
	 * BookOpenAction.
	 */
	public final void start(BookContentView contentView, BookCoverView coverView, int mode, FileDeleteListener listener) {
		if (contentView != null) {
			contentView.showTransLoadingDialog();
		}
		openMode = mode;
		openListener = listener;
		if (mode == modeLocal) {
			// A local book needs both an id and a path. If either is missing, or the file at the
			// path is gone, the cover closes and the listener is told to delete the book.
			if (TextUtils.isEmpty(bookDetail.getBook_id()) || TextUtils.isEmpty(bookDetail.getBook_path())) {
				DialogUtils.showToast(R.string.file_not_used);
				if (coverView != null) {
					coverView.startCloseBookAnimation();
				}
				if (listener != null) {
					listener.onFileDelete(bookDetail.getBook_id());
				}
			} else {
				if (!TextUtils.isEmpty(bookDetail.getBook_path())
						&& ((!new File(bookDetail.getBook_path()).exists()))) {
					DialogUtils.showToast(R.string.file_not_used);
					if (coverView != null) {
						coverView.startCloseBookAnimation();
					}
					if (listener != null) {
						listener.onFileDelete(bookDetail.getBook_id());
					}
				} else {
						// A present local file skips the chapter request and opens the reader with
						// the stored detail.
						new BookOpenAction(this, contentView, coverView, listener).onSuccess(bookDetail);
				}

			}
		} else {
			// An empty current chapter id, or "0", sends the request for the book detail first,
			// and its parsed result supplies the chapter used next.
			if (TextUtils.isEmpty(bookDetail.getCurrent_chapter_id())
					|| bookDetail.getCurrent_chapter_id().equals("0")) {
				loadBookDetail(bookDetail.getBook_id(), contentView, coverView, listener);
			} else {
				openWithCallback(new BookOpenAction(this, contentView, coverView, listener));
			}
		}

	}

}
