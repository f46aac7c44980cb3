package com.ixlara.reader.listener;

import android.graphics.Bitmap;

import com.ixlara.reader.exception.ReaderException;
import com.ixlara.reader.model.book.HighLightTextEntity;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.view.ChapterCallback;
import com.ixlara.reader.view.ReaderEvent;

import java.util.List;

/**
 * 阅读页通知阅读界面
 */
public interface ReaderCallback {

    void onReaderProgress(int total, int page, String preChapterId, String nextChapterId);

    void onReaderChapterChanged(String chapterId, String chapterName);

    void onReaderEvent(String chapterId, String chapterName, List<DrawArea> areas, HighLightTextEntity selected, ReaderEvent event);

    void onReaderFinished(String chapterId, String chapterName);

    void onReaderError(ReaderException ex);

    void onMarkChange(boolean isMark);

    void onBookMarkShow(boolean isMark);

    void onFullAdShow(String picUrl);

    /** 要翻到的章节还没有内容（需要下载、登录或付费） */
    void onNeedLoginOrPay(String chapterId, ChapterCallback direction);

    void onChangeFontTypeFail(int fontType);

    void onAutoReadTap(int type, int baseSpeed);

    void onListenTap(boolean isListening);

    void showLoading(boolean show);

    void OnImageDownload(String url, Bitmap image);
}
