package com.ixlara.corelibrary;

public final class LayoutIds {
    public static final int layout_content_grade = 0x7f040180;
    public static final int layout_custom_toast = 0x7f040181;
    public static final int layout_loading_view = 0x7f040182;
    public static final int layout_message_view = 0x7f040183;
}
