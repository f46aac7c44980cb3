package com.ixlara.corelibrary;

public final class StyleIds {
    public static final int ActionDialogToastStyle = 0x7f0701f0;
    public static final int customDialog = 0x7f0701f1;
}
