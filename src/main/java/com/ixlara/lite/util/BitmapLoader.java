package com.ixlara.lite.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.BitmapUtils;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.NumberUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用的文件目录和文件读写
 */
public final class BitmapLoader {

    private static String rootPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "imread");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    private static String dir(String name) {
        File dir = new File(rootPath(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** 在线书籍的章节、目录缓存目录 */
    public static String getCMBookPath() {
        return dir("book");
    }

    /** 本地书籍解析后的章节目录 */
    public static String getLocalBookPath() {
        return dir("local");
    }

    /** 用户头像文件 */
    public static String HeaderimgPath(String name) {
        return dir("header") + File.separator + (TextUtils.isEmpty(name) ? "header" : name) + ".png";
    }

    public static String ReadFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        } finally {
            close(in);
        }
    }

    public static void SaveFile(String path, String text) {
        OutputStream out = null;
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    public static void SaveBitmap(Bitmap bitmap, String path) {
        if (bitmap != null) {
            BitmapUtils.saveBitmap(bitmap, path);
        }
    }

    /** 本地已缓存的图片，没有时下载并缓存 */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = dir("image") + File.separator + NumberUtils.md5(url);
        Bitmap bitmap = BitmapUtils.getDiskBitmap(path);
        if (bitmap == null) {
            bitmap = HttpFactory.getInstance().getBitmapSync(url, null, path);
        }
        return bitmap;
    }

    /** 复制文字到剪贴板并提示 */
    public static void copy(Context context, String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        DialogUtils.showToast(toast);
    }

    /**
     * 删除目录下的文件
     *
     * @param deleteThisPath 是否连目录本身一起删除
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
