package com.ixlara.corelibrary.utils;

import android.util.Base64;

/**
 * Base64 编解码（广告链接的 redirect_url、反馈内容）
 */
public final class ByteEncoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
