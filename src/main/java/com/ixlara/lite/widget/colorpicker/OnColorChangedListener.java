package com.ixlara.lite.widget.colorpicker;

public interface OnColorChangedListener {
    void colorChanged(Object sender, ColorPicker picker, int color);
}
