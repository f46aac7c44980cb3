package com.ixlara.lite.util;

/**
 * 空页面的类型
 */
public final class EmptyType {
    public static final int DEFAULT = 0;
    public static final int NO_DATA = 1;
    public static final int COMMENTS = 2;
    /** 没有消息 */
    public static final int NO_MESSAGE = 3;
    public static final int EMPTY_MESSAGE = NO_MESSAGE;
    /** 没有网络 */
    public static final int NO_WIFI = 4;
    public static final int EMPTY_NO_WIFI = NO_WIFI;
}
