/*
 * Runs on the handler's looper and turns pagination messages into reader state. Message 0 shows
 * loading. Message 1 follows a successful pagination: it fixes the page index, prepares bitmaps,
 * the flip mode and the listening controllers, draws the current page and starts a thread that
 * sends 3 one second later. Message 3 reports progress, the chapter and the bookmark state, then
 * hides loading. Message 2 hides loading and reports an error.
 */
package com.ixlara.reader.widget;

import android.os.Handler;
import android.os.Message;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.reader.autoread.AutoReader;
import com.ixlara.reader.autoread.ListenController;
import com.ixlara.reader.exception.ReaderException;
import com.ixlara.reader.view.ChapterCallback;

/**
 * 分页Handler
 */
final class PageHandler extends Handler {

    final ReaderWidget widget;

    PageHandler(ReaderWidget readerWidget) {
        widget = readerWidget;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            // 加载页面
            case 0:
                if (widget.readerCallback != null) {
                    widget.readerCallback.showLoading(true);
                }
                break;

            // 分页成功
            case 1:

                Logger.e("success CalculatePage");
                // A non-negative chapter offset replaces the page index with the page computed by
                // getOffSetPage.
                if (widget.chapterOffset >= 0) {
                    widget.pageIndex = widget.getOffSetPage();
                }

                // 章节的首页
                if (widget.pageIndex == 0) {
                    // Page indexes are 1-based, so 0 becomes the first page. Values above the page
                    // count are clamped to the last page, so 12 with 10 pages gives 10.
                    widget.pageIndex = 1;
                }
                // 防止出现 pageIndex 超出页面数目
                if (widget.pageIndex > widget.currentPages.size()) {
                    widget.pageIndex = widget.currentPages.size();
                }

                // 初始化页面动画
                if (widget.pageBitmaps != null) {
                    widget.pageBitmaps.reset();
                    // Resizes the bitmaps to the current view size after they are reset.
                    widget.pageBitmaps.setSize(widget.viewWidth, widget.viewHeight);
                }
                // 根据相关参数，应用翻页模式
                if (widget.pageAnimation == null) {
                    // Applies the flip mode only once, while no animation exists yet.
                    widget.applyFlipType();
                }
                // 初始化当前页及动画
                widget.paintPage(null, ChapterCallback.CURRENT);

                // 初始化听书
                if (widget.autoReader == null) {
                    widget.autoReader = new AutoReader(widget);
                }

                if (widget.listenReader == null) {
                    widget.listenReader =
                            new ListenController(widget, widget.listenCallback);
                }

                // Listening lines are refreshed on every successful pagination, after both listen
                // controllers exist.
                widget.setListenLines(widget.currentChapter.getChapterId(), widget.currentPages);

                // 1秒后发送消息
                new Thread(new DelayedMessageRunnable(this)).start();
                break;

            // 展示页面
            case 3:
                // 隐藏加载,回调章节信息
                if (widget.readerCallback != null && widget.currentPages != null) {
                    // Skipped when there are no pages, which leaves loading visible.
                    Logger.e("MSG_CALCULATEPAGE_HIDELOAD");
                    widget.readerCallback.onReaderProgress(widget.currentPages.size(),
                            widget.pageIndex, widget.currentChapter.getPreChapterId(),
                            widget.currentChapter.getNextChapterId());
                    widget.readerCallback.onReaderChapterChanged(widget.currentChapter.getChapterId(),
                            widget.currentChapter.getChapterName());

                    if (widget.getCurrentPage() != null) {
                        widget.readerCallback.onBookMarkShow(widget.getCurrentPage().isMark());
                    }
                    widget.readerCallback.showLoading(false);
                }
                break;

            // 分页失败
            case 2:
                if (widget.readerCallback != null) {
                    widget.readerCallback.showLoading(false);
                    widget.readerCallback.onReaderError(new ReaderException(
                            "Calculate Page Failed"));
                }
                break;
            default:
                break;
        }
        // Runs for every message, unknown ones included.
        widget.postInvalidate();
    }
}
