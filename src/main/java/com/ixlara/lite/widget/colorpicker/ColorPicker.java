package com.ixlara.lite.widget.colorpicker;

/**
 * 取色的方式
 */
public enum ColorPicker {
    /** 色相、饱和度平面 */
    HueSaturation,
    /** 亮度条 */
    Value
}
