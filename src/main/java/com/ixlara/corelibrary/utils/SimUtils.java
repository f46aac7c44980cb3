package com.ixlara.corelibrary.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 主卡的 IMSI（没有权限或没有卡时为 null）
 */
public final class SimUtils {

    public static String getMainCardIMSI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager == null ? null : manager.getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
