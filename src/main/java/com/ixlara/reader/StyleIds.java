package com.ixlara.reader;

public final class StyleIds {
    public static final int ReaderDefaultTheme = 0x7f0701f2;
    public static final int ReaderBrownTheme = 0x7f0701f3;
    public static final int ReaderGreenTheme = 0x7f0701f4;
    public static final int ReaderNightTheme = 0x7f0701f5;
}
