/*
 * Receives a chosen listening timer length in minutes.
 */
package com.ixlara.lite.widget.bookmenu;

public interface TimeControlListener {
    void ControlTime(int minute);
}
