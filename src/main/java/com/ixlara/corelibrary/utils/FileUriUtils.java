package com.ixlara.corelibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.ixlara.corelibrary.BaseApplication;

import java.io.File;

/**
 * 文件目录与交给其他应用的文件 Uri
 */
public final class FileUriUtils {

    /**
     * 外部存储上的目录（不可用时为应用的缓存目录）
     */
    public static File getOwnCacheDirectory(Context context, String subDir) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = new File(Environment.getExternalStorageDirectory(), subDir);
            if (!dir.exists() && !dir.mkdirs()) {
                dir = null;
            }
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    /**
     * Android 7 起用 FileProvider 的 content:// Uri，并给 intent 加上读权限
     */
    public static Uri getUriForFile(Intent intent, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context context = BaseApplication.getInstance().getContext();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /** Wi-Fi 传书保存书籍的目录 */
    public static String getWifiBookPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "imread/wifi");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
