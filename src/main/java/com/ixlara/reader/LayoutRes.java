package com.ixlara.reader;

public final class LayoutRes {
    public static final int layout_pic_normal = 0x7f040184;
    public static final int layout_tip_listen = 0x7f040185;
}
