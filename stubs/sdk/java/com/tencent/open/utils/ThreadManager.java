/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which can't be had here: it answers as the SDK
 * does when QQ is not installed on the device.
 */
package com.tencent.open.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadManager {

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
