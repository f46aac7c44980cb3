/*
 * Groups named int identifiers as static final fields. Each is a compile-time constant that javac
 * copies into every class reading it, so changing a value needs those callers recompiled.
 */
package com.ixlara.corelibrary;

/**
 * Values share the 0x7f03 high half but skip numbers, so they do not form a dense range.
 */
public final class DrawableResources {
    public static final int dark_net_error = 0x7f030003;
    public static final int dark_no_data = 0x7f030004;
    public static final int fab_add = 0x7f030008;
    public static final int grow_grade_title = 0x7f03000a;
    public static final int icon = 0x7f03001c;
    public static final int light_net_error = 0x7f030024;
    public static final int light_no_data = 0x7f030025;
    public static final int push = 0x7f03002e;
    public static final int shadow = 0x7f030031;
    public static final int shadow_bottom = 0x7f030032;
    public static final int shadow_left = 0x7f030033;
    public static final int shadow_mini = 0x7f030034;
    public static final int shadow_right = 0x7f030035;
}
