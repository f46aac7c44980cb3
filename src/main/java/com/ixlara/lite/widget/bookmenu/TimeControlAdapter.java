/*
 * Applies a chosen timer to the listen menu: nonzero minutes show the countdown with that number,
 * 0 hides it as INVISIBLE (4) so its space is kept; minutes then go to timeLeft and the
 * controller.
 */
package com.ixlara.lite.widget.bookmenu;

import com.ixlara.corelibrary.log.Logger;

final class TimeControlAdapter implements TimeControlListener {
    final ListenBookMenu menu;

    TimeControlAdapter(ListenBookMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void ControlTime(int minute) {
        Logger.e(minute + " ControlTime");
        if (minute != 0) {
            this.menu.txtCountdown.setVisibility(0);
            this.menu.txtCountdown.setText(String.valueOf(minute));
        } else {
            this.menu.txtCountdown.setVisibility(4);
        }
        this.menu.timeLeft = minute;
        this.menu.controller.onSetTimeMission(minute);
    }
}
