/*
 * Receives the outcome of a chapter load and turns it into the next reading step, or into a login,
 * payment or failure prompt. A loaded chapter is converted into the reader's ChapterEntity at a
 * start position chosen by the page-turn direction. Local books are then dispatched after a
 * one-second delay through ChapterDelayTask. Other books go through the presenter's intercut-ad
 * load first. The mode value decides how the non-chapter outcomes are shown: 2 and 1 map to next
 * and previous page turns, and 3 alone triggers failure reporting.
 */
package com.ixlara.lite.other.bookcontent.callback;

import android.os.Handler;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.CMChapterEntity;
import com.ixlara.lite.bean.cm.CMLoginEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;
import com.ixlara.lite.util.BitmapLoader;
import com.ixlara.lite.util.booksync.ContentCallback;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.model.book.ChapterEntity;
import com.ixlara.reader.view.ChapterCallback;

import java.util.List;

/**
 * Chapter load callback..
 *
 */
final class ChapterLoadCallback implements ContentCallback {

    final ChapterCallback direction;
    final BookContentPresenterImpl presenter;
    final int mode;
    final int chapterIndex;
    final BookEntity book;
    final List highlights;
    final List bookMarks;
    final String bookUrl;

    ChapterLoadCallback(BookContentPresenterImpl presenter, int chapterIndex, ChapterCallback direction, int mode, BookEntity book, List highlights,
                        List bookMarks, String bookUrl) {
        this.presenter = presenter;
        this.chapterIndex = chapterIndex;
        this.direction = direction;
        this.mode = mode;
        this.book = book;
        this.highlights = highlights;
        this.bookMarks = bookMarks;
        this.bookUrl = bookUrl;
    }

    @Override
    public void callBackWithChapter(CMChapterEntity chapter, String absoluteChapterPath, String localChapterNameWithNetType) {
        // The start position defaults to the requested index. Turning to the next chapter starts
        // at 0, and turning back starts at the last character: with content of length 5000 the
        // index becomes 4999.
        int index = chapterIndex;
        if (direction != null) {
            if (direction == ChapterCallback.NEXT) {
                index = 0;
            } else if (direction == ChapterCallback.PREVIOUS) {
                index = chapter.getContent().length() - 1;
            }
        }

        /**转换为阅读用的章节实体*/
        ChapterEntity chapterEntity = BookContentPresenterImpl.convertChapter(chapter, absoluteChapterPath, localChapterNameWithNetType, index);
        // A converted chapter whose index is zero or below is treated as a failed load. The user
        // sees a toast and the cached chapter folder is deleted, so a later attempt does not reuse
        // the bad file.
        if (chapterEntity.getChapterIndex() <= 0) {
            //显示提示
            DialogUtils.showToast(presenter.context.getResources().getString(R.string.bookcontent_geterror));
            /**如果没有内容则删除本地保存文件夹下的文件内容.*/
            BitmapLoader.deleteFolderFile(localChapterNameWithNetType, false);
            // Only mode 3 reports the failure to the view. Other modes stop after the toast.
            if (mode == 3) {
                presenter.view.startReadViewFailed(absoluteChapterPath);
            }
            return;
        }
        /**如果是本地书籍*/
        if (presenter.bookDetail.getIsLocal() == 1) {
            // The Handler is created with no arguments, so it binds to the looper of the thread
            // running this callback, and the delayed dispatch runs on that same thread.
            Handler handler = new Handler();
            handler.postDelayed(new ChapterDelayTask(this, chapterEntity), 1000);
        } else {
            /**需要先加载段落广告，如果有的话*/
            presenter.loadIntercutAd(chapterEntity.getChapterIndex(), presenter.bookDetail.getBook_id(), mode, book, chapterEntity, highlights, bookMarks);
        }
    }

    @Override
    public void callBackWithLogin(CMLoginEntity login) {
        // Mode 2 prepares login for a next-page turn and mode 1 for a previous-page turn. Any
        // other mode asks the view for login outright.
        if (2 == mode) {
            presenter.view.prepareLogin(login, bookUrl, ChapterCallback.NEXT);
        } else if (1 == mode) {
            presenter.view.prepareLogin(login, bookUrl, ChapterCallback.PREVIOUS);
        } else {
            presenter.view.needLogin(login, bookUrl);
        }
    }

    @Override
    public void callBackWithPay(CMPayEntity pay) {
        // Payment follows the same mode mapping as login.
        if (2 == mode) {
            presenter.view.preparePay(pay, bookUrl, ChapterCallback.NEXT);
        } else if (1 == mode) {
            presenter.view.preparePay(pay, bookUrl, ChapterCallback.PREVIOUS);
        } else {
            presenter.view.needPay(pay, bookUrl);
        }
    }

    @Override
    public void callError(ErrorVo error) {
        // Errors are surfaced only in mode 3; in the other modes they are dropped without a
        // message.
        if (3 == mode) {
            DialogUtils.showToast(error.getError_msg());
            // If the server message contains the localized insufficient-balance text, the user is
            // routed to payment with flag 2 instead of seeing a read failure.
            if (error.getError_msg().contains(presenter.context.getResources().getString(R.string.bookcontent_balance_notenough))) {
                presenter.GoToPayOrLogin(bookUrl, null, 2, null, null);
            } else {
                presenter.view.startReadViewFailed(bookUrl);
            }
        }
    }

    @Override
    public void callFileNoExist() {
        /**当文件不存在时取消转码提示的显示*/
        presenter.view.hideTransLoadingDialog();
    }

    @Override
    public void callUnKnow() {
        // As in callError, only mode 3 reports the unknown outcome.
        if (3 == mode) {
            presenter.view.startReadViewFailed(bookUrl);
        }
    }
}
