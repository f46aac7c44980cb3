/*
 * Splits the current chapter into pages on a worker thread and reports through the widget's
 * handler. It sends message 0 first, then runs ChapterPaginator with the title height, theme,
 * layout and book paths, and stores the pages and image URLs on the widget. When a chapter ad is
 * set and pages exist, a page holding only the ad is appended. An exception sends message 2.
 */
package com.ixlara.reader.widget;

import android.graphics.Paint;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.reader.model.ChapterPaginator;
import com.ixlara.reader.model.draw.LineInfo;
import com.ixlara.reader.model.draw.PageInfo;

import java.util.ArrayList;

/**
 * 分页线程
 *
 */
final class PaginationThread extends Thread {

	public PaginationThread(ReaderWidget readerWidget) {
		widget = readerWidget;
	}

	public final void cancel() {
		interrupt();
	}

	@Override
	public final void run() {
		try {
			widget.handler.sendEmptyMessage(0);
			Paint.FontMetrics fm = widget.titlePaint.getFontMetrics();

			float titleHeight = (float) Math.ceil(fm.descent - fm.ascent);

			Logger.e("readerLayout:" + widget.readerLayout.getHeight() + "*" + widget.readerLayout.getWidth());
			ChapterPaginator p =
					new ChapterPaginator(widget.currentChapter.getChapterName(), widget.currentChapter.getChapterContent(), widget.readerTheme.getTextSize(), widget.readerTheme.getTypeface(), widget.readerLayout, widget.readerTheme.getSpacing(),
							titleHeight, widget.book.getSourceHost(), widget.book.getCachePath(), widget.book.getLinkFilePath(), widget.book.getIsLocal());
			widget.currentPages = p.getPageInfoList();
			widget.pageImageUrls = p.getUrls();

			// 在本章节最后一页添加广告
			if (widget.currentPages != null && widget.chapterAd != null && widget.currentPages.size() > 0) {
				ArrayList adList = new ArrayList();
				adList.add(widget.chapterAd);
				ArrayList lineList = new ArrayList();
				lineList.add(new LineInfo(adList));
				PageInfo pageinfo = new PageInfo(lineList);
				widget.currentPages.add(pageinfo);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			widget.handler.sendEmptyMessage(2);
		}finally{
			// The result is judged by the page list alone: 1 when pages exist, otherwise 2,
			// whether the try block finished or threw.
			if (widget.currentPages != null && widget.currentPages.size() > 0) {
				widget.handler.sendEmptyMessage(1);
			} else {
				widget.handler.sendEmptyMessage(2);
			}
		}
	}

	final ReaderWidget widget;
}
