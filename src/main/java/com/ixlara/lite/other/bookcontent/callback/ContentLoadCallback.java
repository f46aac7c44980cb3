/*
 * Handles the reply to a chapter-content ad request and then continues to the read dispatch. If
 * the "content" field parses into at least one ContentEntity, the first item goes to the
 * presenter's loadContentAd, which takes over from there. In every other case, including server,
 * network and JSON errors, the chapter is dispatched straight away with no image. The chapter
 * therefore always moves forward, whether or not an ad arrives.
 */
package com.ixlara.lite.other.bookcontent.callback;

import android.text.TextUtils;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.model.book.ChapterEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Content load callback.
 */
final class ContentLoadCallback implements JsonResultListener {

    final BookContentPresenterImpl presenter;
    final String sourceUrl;
    final int chapterIndex;
    final BookEntity book;
    final ChapterEntity chapter;
    final List highlights;
    final List bookMarks;

    ContentLoadCallback(BookContentPresenterImpl presenter, String url, int index, BookEntity book, ChapterEntity chapter, List highlights, List bookMarks) {
        this.presenter = presenter;
        this.sourceUrl = url;
        this.chapterIndex = index;
        this.book = book;
        this.chapter = chapter;
        this.highlights = highlights;
        this.bookMarks = bookMarks;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        Logger.e(response.toString());
        // optString returns an empty string when "content" is missing, which skips parsing and
        // leads straight to the plain dispatch.
        String con = response.optString("content");
        if (!TextUtils.isEmpty(con)) {
            ArrayList<ContentEntity> list = JsonParser.getInstance().paserArrayObject(con, ContentEntity.class);
            Logger.e("list:" + list.size());
            // Only the first parsed entry is used; any further entries are ignored. The return
            // keeps the ad path from also running the plain dispatch below.
            if (list.size() != 0) {
                presenter.loadContentAd(list.get(0), sourceUrl, chapterIndex, book, chapter, highlights, bookMarks);
                return;
            }
        }
        // This is reached when the content is empty or the list has no entries, and it dispatches
        // with a null image, as the error handlers do.
        presenter.dispatchReadAction(null, chapterIndex, book, chapter, highlights, bookMarks);

    }

    /**
     * Any request failure falls back to reading without an ad, so a failed ad never blocks the
     * chapter.
     */
    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {
        presenter.dispatchReadAction(null, chapterIndex, book, chapter, highlights, bookMarks);
    }

    @Override
    public void onNetError(int requestCode, String error) {
        presenter.dispatchReadAction(null, chapterIndex, book, chapter, highlights, bookMarks);
    }

    @Override
    public void onJsonError(int requestCode, Object error) {
        presenter.dispatchReadAction(null, chapterIndex, book, chapter, highlights, bookMarks);
    }
}
