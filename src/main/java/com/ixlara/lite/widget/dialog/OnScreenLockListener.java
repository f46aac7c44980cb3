/*
 * Callback with one method, which receives an int ms when the screen lock is clicked.
 */
package com.ixlara.lite.widget.dialog;

/**
 * screen lock
 **/
public interface OnScreenLockListener {
    void onScreenLockClick(int ms);
}
