/*
 * Drives listen mode from the listen menu: play, pause, quit, help, the TTS install action and the
 * sleep timer. It shares the activity's timer and listenState fields with SleepTimer; listenState
 * holds the chosen minutes and 0 means no timer.
 */
package com.ixlara.lite.other.bookcontent;

import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.util.AppUserUtils;
import com.ixlara.lite.widget.bookmenu.ListenControlListener;

final class ListenControlHandler implements ListenControlListener {
    final BookContentActivity activity;

    ListenControlHandler(BookContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControl(String flag) {
        // A switch on a String throws NullPointerException if flag is null; unknown flags are
        // ignored.
        switch (flag) {
            case "ACTION_START":
                activity.readContentView.continueListen();
                break;
            case "ACTION_STOP":
                activity.readContentView.stopListen();
                break;
            case "ACTION_DISMISS":
                activity.onListenMenuDismiss();
                break;
            case "ACTION_QUIT":
                // Quitting cancels any sleep timer first, so it cannot fire after listen mode
                // ends.
                if (null != activity.timer) {
                    activity.timer.cancel();
                    activity.timer = null;
                }
                activity.listenState = 0;
                activity.readContentView.exitListen();
                break;
            case "ACTION_GUIDE":
                AppUserUtils.showListenTip(activity.context);
                break;
            case "ACTION_IFLY_INSTALL":
                DeviceUtils.gotoTtsActivity(activity.context);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSetTimeMission(final int minutes) {
        activity.listenState = minutes;
        // Any running timer is cancelled before a new one starts, so at most one counts down.
        if (null != activity.timer) {
            activity.timer.cancel();
            activity.timer = null;
        }
        if (minutes != 0) {
            // Minutes are turned into milliseconds in int arithmetic, with a tick every second.
            // For example, 30 minutes gives 1,800,000 ms.
            activity.timer = new SleepTimer(activity, 60 * 1000 * minutes, 1000);
            activity.timer.start();
            DialogUtils.showToast(minutes + activity.getResources().getString(R.string.aotureader_quit));
        } else {
            DialogUtils.showToast(activity.getResources().getString(R.string.autoreader_over));
        }
    }

    @Override
    public void onHeardpotraiter(String tale) {
    }
}
