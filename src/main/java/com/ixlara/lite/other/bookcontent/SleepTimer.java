/*
 * Countdown for the listen sleep timer. Each tick writes the formatted remaining time into the
 * listen menu. When it finishes, the menu label is cleared, the menu is closed and listen mode is
 * ended.
 */
package com.ixlara.lite.other.bookcontent;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.CountDownHelper;

final class SleepTimer extends CountDownHelper {

    final BookContentActivity activity;

    public SleepTimer(BookContentActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (null != activity.listenMenu) {
            activity.listenMenu.upTimer("");
            activity.listenMenu.dismiss();
            activity.onListenMenuDismiss();

        }
        // Listen mode is exited only if it is still active. The timer is cancelled and nulled and
        // listenState is reset to 0, the same as the quit action.
        if (null != activity.readContentView && activity.readContentView.IsListen()) {
            if (null != activity.timer) {
                activity.timer.cancel();
                activity.timer = null;
            }
            activity.listenState = 0;
            activity.readContentView.exitListen();
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (null != activity.listenMenu) {
            String time = BookContentActivity.formatTime(millisUntilFinished);
            Logger.e("time:" + time);
            activity.listenMenu.upTimer(time);
        }

    }
}
