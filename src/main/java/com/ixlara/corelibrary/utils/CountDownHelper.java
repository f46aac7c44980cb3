package com.ixlara.corelibrary.utils;

import android.os.Handler;
import android.os.SystemClock;

/**
 * 倒计时：每隔 countdownInterval 回调 onTick，结束时回调 onFinish（由 CountdownHandler 驱动）
 */
public abstract class CountDownHelper {

    final long millisInFuture;
    final long countdownInterval;
    long stopTimeInFuture;
    boolean cancelled = false;
    private final Handler handler = new CountdownHandler(this);

    public CountDownHelper(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }

    public final synchronized CountDownHelper start() {
        cancelled = false;
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
