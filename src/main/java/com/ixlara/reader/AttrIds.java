package com.ixlara.reader;

public final class AttrIds {
    public static final int[] ReaderThemeAttr = {
            0x7f010300, 0x7f010301, 0x7f010302, 0x7f010303, 0x7f010304, 0x7f010305, 0x7f010306,
            0x7f010307, 0x7f010308, 0x7f010309, 0x7f01030a, 0x7f01030b, 0x7f01030c, 0x7f01030d
    };
    public static final int ReaderThemeAttr_reader_textColor = 0;
    public static final int ReaderThemeAttr_reader_titleTextColor = 1;
    public static final int ReaderThemeAttr_reader_textSelectBackgroundColor = 2;
    public static final int ReaderThemeAttr_reader_textHighLightColor = 3;
    public static final int ReaderThemeAttr_reader_textHighLightBackgroundColor = 4;
    public static final int ReaderThemeAttr_reader_readerBackgroundColor = 5;
    public static final int ReaderThemeAttr_reader_shadowColor = 6;
    public static final int ReaderThemeAttr_reader_menuTextSize = 7;
    public static final int ReaderThemeAttr_reader_titleTextSize = 8;
    public static final int ReaderThemeAttr_reader_batteryIcon = 9;
    public static final int ReaderThemeAttr_reader_titlePosition = 10;
    public static final int ReaderThemeAttr_reader_batteryTimePosition = 11;
    public static final int ReaderThemeAttr_reader_pageInfoPosition = 12;
    public static final int ReaderThemeAttr_reader_publisherIconPosition = 13;
}
