/*
 * Groups named int identifiers as compile-time constants. Callers read the fields directly and get
 * copies inlined by javac, so edits here reach them only after recompiling.
 */
package com.ixlara.corelibrary;

/**
 * Each value has the 0x7f0f high half. Apart from the zero entry below, the values run in steps of
 * one, in the same order as the fields.
 */
public final class IntegerResources {
    public static final int abc_config_activityDefaultDur = 0x7f0f0001;
    public static final int abc_config_activityShortDur = 0x7f0f0002;
    public static final int app_bar_elevation_anim_duration = 0x7f0f0003;
    public static final int bottom_sheet_slide_duration = 0x7f0f0004;
    public static final int cancel_button_image_alpha = 0x7f0f0005;
    public static final int cpb_default_max_sweep_angle = 0x7f0f0006;
    public static final int cpb_default_min_sweep_angle = 0x7f0f0007;
    public static final int default_circle_indicator_orientation = 0x7f0f0008;
    public static final int default_title_indicator_footer_indicator_style = 0x7f0f0009;
    public static final int default_title_indicator_line_position = 0x7f0f000a;
    public static final int default_underline_indicator_fade_delay = 0x7f0f000b;
    public static final int default_underline_indicator_fade_length = 0x7f0f000c;
    /**
     * Holds the lowest value, 0x7f0f0000, although it is declared between higher ones. Field order
     * here does not follow numeric order.
     */
    public static final int design_snackbar_text_max_lines = 0x7f0f0000;
    public static final int hide_password_duration = 0x7f0f000d;
    public static final int show_password_duration = 0x7f0f000e;
    public static final int status_bar_notification_info_maxnum = 0x7f0f000f;
}
