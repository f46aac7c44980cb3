/*
 * Runs a countdown on the Android message loop: each message checks the shared timer under its
 * lock, finishes once time is up, waits out a remainder shorter than one interval, or otherwise
 * ticks and schedules the next message.
 */
package com.ixlara.corelibrary.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

final class CountdownHandler extends Handler {

	final CountDownHelper timer;
	
	CountdownHandler(CountDownHelper timer){
		this.timer = timer;
	}

	@Override
	public final void handleMessage(Message msg) {
		synchronized (this.timer) {
			if (this.timer.cancelled) {
				return;
			}
			long startTime = 0;
			long millisLeft = this.timer.stopTimeInFuture - SystemClock.elapsedRealtime();
			if (millisLeft <= 0) {
				this.timer.onFinish();
			} else if (millisLeft < this.timer.countdownInterval) {
				sendMessageDelayed(obtainMessage(1), millisLeft);
			} else {
				startTime = SystemClock.elapsedRealtime();
				this.timer.onTick(millisLeft);
				// skip ticks that were missed while onTick ran
				long delay = ((this.timer.countdownInterval + startTime) - SystemClock.elapsedRealtime());
				// With interval 1000 and onTick taking 2500, delay starts at -1500 and becomes
				// 500.
				while (delay < 0) {
					delay += this.timer.countdownInterval;
				}
				sendMessageDelayed(obtainMessage(1), delay);
			}
		}
	}
}
