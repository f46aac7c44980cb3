/*
 * Relays each color the picker reports to the menu's ColorChangeListener, tagging it with the
 * menu's current mode; picks are dropped while no listener is set.
 */
package com.ixlara.lite.widget.bookmenu;

import com.ixlara.lite.widget.colorpicker.ColorPicker;
import com.ixlara.lite.widget.colorpicker.OnColorChangedListener;

final class ColorPickerChangeListener implements OnColorChangedListener {
    final ColorPickerMenu menu;

    ColorPickerChangeListener(ColorPickerMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void colorChanged(Object sender, ColorPicker picker, int color) {
        if (this.menu.listener != null) {
            this.menu.listener.onColorChange(this.menu.mode, color);
        }
    }
}
