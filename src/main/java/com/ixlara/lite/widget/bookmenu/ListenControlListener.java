/*
 * Receives listen-menu control strings such as ACTION_DISMISS, plus portrait and timer settings.
 */
package com.ixlara.lite.widget.bookmenu;

public interface ListenControlListener {
    void onControl(String action);

    void onHeardpotraiter(String portrait);

    void onSetTimeMission(int minute);
}
