/*
 * Receives auto-reader dialog events; onValueChange carries both speeds plus the mode.
 */
package com.ixlara.lite.widget.bookmenu;

public interface AutoReadListener {
    void onDismiss();

    void onQuitAuto();

    void onValueChange(int rollingScreen, int pageTurning, int mode);
}
