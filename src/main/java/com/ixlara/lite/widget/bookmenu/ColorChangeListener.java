/*
 * Receives color picks tagged with the picker mode, plus picker dismissal.
 */
package com.ixlara.lite.widget.bookmenu;

public interface ColorChangeListener {
    void onColorChange(int mode, int color);

    void onDismiss();
}
