/*
 * Splits the next chapter into pages on its own thread, ahead of the reader reaching it. The title
 * line height comes from the title paint. That height, the chapter text, the theme, the layout and
 * the book paths go to ChapterPaginator, and the resulting pages and image URLs are stored in the
 * widget's next-chapter fields. When a next-chapter ad is set, one page holding only that ad is
 * appended. Errors are only printed, so fields assigned before the failure keep their values.
 */
package com.ixlara.reader.widget;

import android.graphics.Paint;

import com.ixlara.reader.model.ChapterPaginator;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.LineInfo;
import com.ixlara.reader.model.draw.PageInfo;

import java.util.ArrayList;

/**
 * 下章的分页操作
 */
final class NextChapterPaginator extends Thread {

    NextChapterPaginator(ReaderWidget readerWidget) {
        widget = readerWidget;
    }

    final ReaderWidget widget;

    @Override
    public final void run() {

        try {
            Paint.FontMetrics fm =
                    widget.titlePaint.getFontMetrics();
            // Title height is the full descent-to-ascent span rounded up: ascent -20.4 and descent
            // 5.1 give 25.5, which becomes 26.
            float titleHeight = (float) Math.ceil(fm.descent - fm.ascent);

            ChapterPaginator chapterPaginator = new ChapterPaginator(
                    widget.nextChapter.getChapterName(), widget.nextChapter.getChapterContent(),
                    widget.readerTheme.getTextSize(), widget.readerTheme.getTypeface(), widget.readerLayout,
                    widget.readerTheme.getSpacing(), titleHeight, widget.book.getSourceHost(),
                    widget.book.getCachePath(), widget.book.getLinkFilePath(), widget.book.getIsLocal());

            widget.nextTempPages = chapterPaginator.getPageInfoList();
            widget.nextTempImageUrls = chapterPaginator.getUrls();

            // 在下一章节最后一页添加广告
            if (widget.nextTempPages != null && widget.nextChapterAd != null) {
                ArrayList<DrawArea> adList =
                        new ArrayList<DrawArea>();
                adList.add(widget.nextChapterAd);
                ArrayList<LineInfo> lineList =
                        new ArrayList<LineInfo>();
                lineList.add(new LineInfo(adList));
                PageInfo adPage = new PageInfo(lineList);
                widget.nextTempPages.add(adPage);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
