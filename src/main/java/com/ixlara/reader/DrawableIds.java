package com.ixlara.reader;

public final class DrawableIds {
    public static final int icon_battery_full = 0x7f020100;
    public static final int icon_battery_more_half = 0x7f020101;
    public static final int icon_battery_half = 0x7f020102;
    public static final int icon_battery_less_half = 0x7f020103;
    public static final int icon_battery_empty = 0x7f020104;
    public static final int icon_battery_lighting = 0x7f020105;
    public static final int ic_time = 0x7f020106;
    public static final int icon_left = 0x7f020107;
    public static final int icon_right = 0x7f020108;
    public static final int icon_bookmark = 0x7f020109;
    public static final int ic_download = 0x7f02010a;
    public static final int ic_download_dark = 0x7f02010b;
}
