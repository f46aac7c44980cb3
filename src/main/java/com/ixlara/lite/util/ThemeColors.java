package com.ixlara.lite.util;

/**
 * 代码里按日间、夜间直接用的颜色
 */
public final class ThemeColors {
    public static final String lightColor = "#FFFFFF";
    public static final String darkColor = "#2B2B2B";
    public static final String CARD_LIGHT = lightColor;
    public static final String CARD_DARK = darkColor;
    public static final String lightItemBg = "#FFFFFF";
    public static final String darkItemBg = "#2B2B2B";
    public static final String darkItemBackground = darkItemBg;
    public static final String darkBg = "#1B1B1B";
    public static final String lightRippleBackground = "#E0E0E0";
    public static final String darkRippleBackground = "#3A3A3A";
}
