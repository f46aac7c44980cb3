package com.ixlara.reader.view;

import android.graphics.Bitmap;

import com.ixlara.reader.widget.ReaderWidget;

/**
 * 上一页、当前页、下一页的位图缓存；没有时由 ReaderWidget 画出
 */
public final class PageBitmaps {

    private final ReaderWidget widget;
    private final Bitmap[] bitmaps = new Bitmap[3];
    private final ChapterCallback[] pages = new ChapterCallback[3];
    private int width;
    private int height;

    public PageBitmaps(ReaderWidget widget) {
        this.widget = widget;
    }

    public void setSize(int width, int height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            for (int i = 0; i < bitmaps.length; i++) {
                bitmaps[i] = null;
                pages[i] = null;
            }
        }
    }

    public synchronized Bitmap getBitmap(ChapterCallback page) {
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == page && bitmaps[i] != null) {
                return bitmaps[i];
            }
        }
        int slot = freeSlot(page);
        pages[slot] = page;
        if (bitmaps[slot] == null) {
            bitmaps[slot] = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        }
        widget.drawOnBitmap(bitmaps[slot], page);
        return bitmaps[slot];
    }

    /** 空位，或不是当前页、也不是要画的页的位 */
    private int freeSlot(ChapterCallback page) {
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null) {
                return i;
            }
        }
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != ChapterCallback.CURRENT && pages[i] != page) {
                return i;
            }
        }
        return 0;
    }

    /** 翻页后：下一页成为当前页（forward），或上一页成为当前页 */
    public synchronized void shift(boolean forward) {
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null) {
                continue;
            }
            if (forward) {
                pages[i] = pages[i] == ChapterCallback.NEXT ? ChapterCallback.CURRENT
                        : pages[i] == ChapterCallback.CURRENT ? ChapterCallback.PREVIOUS : null;
            } else {
                pages[i] = pages[i] == ChapterCallback.PREVIOUS ? ChapterCallback.CURRENT
                        : pages[i] == ChapterCallback.CURRENT ? ChapterCallback.NEXT : null;
            }
        }
    }

    /** 内容变了，所有页要重画 */
    public synchronized void reset() {
        for (int i = 0; i < pages.length; i++) {
            pages[i] = null;
        }
    }
}
