/*
 * Owns auto-read state for a ReaderWidget and controls the tick loop in AutoReadTask, which shares
 * its package-private fields. The constructor registers AutoReadPageListener on the widget to
 * reset the per-page countdown. start() loads saved settings and posts the first tick. stop() and
 * continued() only flip autoReading, so the loop keeps polling while paused. exit() removes
 * pending ticks and disables reading, and destroy() also drops the handler and task. Drag gestures
 * move the scroll position through clearTempHeight() and setAutoReadHeight().
 */
package com.ixlara.reader.autoread;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.reader.listener.PageTurnListener;
import com.ixlara.reader.widget.ReaderWidget;

/**
 * 自动阅读
 */
public final class AutoReader {

    /**
     * 自动阅读是否开启及开始了自动阅读
     */
    boolean enabled = false, autoReading = false;
    /**
     * 自动阅读相关参数
     */
    int rollingSpeed = 1, autoReadHeight = 1;
    /**
     * 秒参数（翻页自动阅读每页时间）
     */
    int readTime = 30, tmpTime = readTime;
    /**
     * Mode read by AutoReadTask: 0 scrolls, 1 turns pages on a per-second countdown; start()
     * reloads it from AUTO_READ_TYPE.
     */
    int type;
    private final int minStep = 50, maxStep = 1000;
    private int baseSpeed;
    PageTurnListener listener = new AutoReadPageListener(this);
    /**
     * A no-argument Handler binds to the constructing thread's Looper, so this object must be
     * built on a thread that has one, and ticks run on that thread.
     */
    Handler handler = new Handler();
    private Runnable tickTask = new AutoReadTask(this);
    private Context context;
    ReaderWidget readerWidget;
    /**
     * Last drag position passed to setAutoReadHeight; 0 means no drag is in progress.
     */
    private int tempHeight;

    public AutoReader(ReaderWidget widget) {
        readerWidget = widget;
        context = readerWidget.getContext();
        readerWidget.setTurnPageListener(listener);
    }

    /**
     * Derives the default per-tick scroll step from the font's line height (descent minus ascent,
     * rounded up), the layout height less top and bottom margins, and a text measurement. A
     * rounded result of 0 becomes 5, so the default step is never zero.
     */
    private int computeSecHeight() {
        Paint.FontMetrics fm = readerWidget.getTextPaint().getFontMetrics();
        float dy = (float) Math.ceil(fm.descent - fm.ascent);
        String text = "";
        float length = readerWidget.getTextPaint().measureText(text);
        float totalheight = readerWidget.getReaderLayout().getHeight()
                - readerWidget.getReaderLayout().getMarginTOP()
                - readerWidget.getReaderLayout().getMarginBottom();
        int i = Math.round(totalheight / ((readerWidget.getReaderLayout().getHeight()
                - readerWidget.getReaderLayout().getMarginLeft() - readerWidget
                .getReaderLayout().getMarginRight()) * totalheight / (dy * length) / 30.0f * 10.0f));
        if (i == 0) {
            i = 5;
        }
        Logger.e("getSecHeight:" + i);
        return i;
    }

    public final boolean IsAutoRead() {
        return enabled;
    }

    public final void clearTempHeight() {
        this.tempHeight = 0;
    }

    /**
     * Resumes after stop(): the loop is still polling and picks up autoReading on its next 50 ms
     * check.
     */
    public final void continued() {
        autoReading = true;
        enabled = true;
        Logger.e("continued realSpeed:" + rollingSpeed);
    }

    /**
     * Leaves handler and tickTask null, so start() and exit() must not be called afterwards.
     */
    public final void destroy() {
        clearTempHeight();
        handler.removeCallbacks(tickTask);
        tickTask = null;
        handler = null;
        enabled = false;
        autoReading = false;
        readerWidget.postInvalidate();
    }

    /**
     * Unlike destroy(), keeps handler and task, so start() can run again.
     */
    public final void exit() {
        clearTempHeight();
        handler.removeCallbacks(tickTask);
        enabled = false;
        autoReading = false;
        readerWidget.postInvalidate();
    }

    public final int getAutoReadHeight() {
        return autoReadHeight;
    }

    public final int getBaseSpeed() {
        return baseSpeed;
    }

    public final int getReadTime() {
        return readTime;
    }

    public final int getTmp_time() {
        return tmpTime;
    }

    public final int getType() {
        return type;
    }

    public final boolean isAutoReading() {
        return autoReading;
    }

    /**
     * Turns drag movement into a scroll offset. The first call after clearTempHeight() only
     * records the position, and later calls add the difference: moves at 200 then 230 add 0 then
     * 30. A move at exactly 0 is treated as a fresh start. The result is clamped to 1 through
     * height minus 1, below the height at which AutoReadTask turns the page.
     */
    public final void setAutoReadHeight(int moveHeight) {
        if (tempHeight == 0) {
            tempHeight = moveHeight;
        }
        autoReadHeight = moveHeight - tempHeight + autoReadHeight;
        if (autoReadHeight <= 0)
            autoReadHeight = 1;
        if (autoReadHeight > readerWidget.getReaderLayout().getHeight())
            autoReadHeight = readerWidget.getReaderLayout().getHeight() - 1;
        readerWidget.postInvalidate();
        tempHeight = moveHeight;
    }

    /**
     * Also restarts the running countdown from the new value.
     */
    public final void setReadTime(int time) {
        this.readTime = time;
        tmpTime = time;
    }

    /**
     * A speed of 0 is ignored and the previous step is kept.
     */
    public final void setSpeed(int moveHeight) {
        if (moveHeight != 0) {
            this.rollingSpeed = moveHeight;
            Logger.e("continued realSpeed:" + rollingSpeed);
        }
    }

    /**
     * Saved so the next start() restores this mode.
     */
    public final void setType(int i) {
        type = i;
        PreferenceUtils.putInt("AUTO_READ_TYPE", type);
        readerWidget.postInvalidate();
    }

    public final void start() {
        enabled = true;
        autoReading = true;
        baseSpeed = computeSecHeight();
        autoReadHeight = 1;
        readTime = PreferenceUtils.getInt("PAGE_TURNING", 30);
        rollingSpeed = PreferenceUtils.getInt("ROLLING_SCREEN", 0);
        // An unset or zero ROLLING_SCREEN falls back to the computed base speed, which is then
        // stored as the saved value.
        if (rollingSpeed == 0) {
            rollingSpeed = baseSpeed;
            PreferenceUtils.putInt("ROLLING_SCREEN", baseSpeed);
        }
        tmpTime = readTime;
        type = PreferenceUtils.getInt("AUTO_READ_TYPE", 0);
        // When the widget is on its last page with no next content, the page is turned once before
        // the first tick is posted.
        if (readerWidget.isLastPage() && !readerWidget.hasNextContent()) {
            readerWidget.turnNextPageForAuto(0);
        }
        Logger.e("start realSpeed:" + rollingSpeed);
        handler.post(tickTask);
    }

    /**
     * Pauses without removing the tick; the loop keeps polling until continued() or exit().
     */
    public final void stop() {
        autoReading = false;
        clearTempHeight();
    }

}
