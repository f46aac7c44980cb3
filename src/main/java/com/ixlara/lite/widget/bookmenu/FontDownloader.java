/*
 * Makes a reader font available in local storage. start maps the font type to a file name and a
 * download address. If a usable file is already in the download directory, it reports success at
 * once; otherwise it reports the start and runs FontDownloadTask on a new thread.
 * FontDownloadHandler, built in the constructor, turns result messages into success or failure
 * calls on the same listener.
 */
package com.ixlara.lite.widget.bookmenu;

import android.os.Handler;
import android.text.TextUtils;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.IMReadApplication;

import java.io.File;

/**
 * 阅读器字体文件的下载工具
 */

public final  class FontDownloader {
    int fontType;
    private String fontName;
    FontDownloadListener listener;
     Handler handler ;


    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this object
     * must be created on a thread that has one, and result messages are handled there.
     */
    public FontDownloader(int fontType, FontDownloadListener listener) {
        this.handler = new FontDownloadHandler(this);
        this.fontType = fontType;
        this.listener = listener;
    }

    private  void startDownload(String url, String filePath) {
        // The task receives this downloader, which gives it access to the package-private handler,
        // listener and fontType fields.
        FontDownloadTask task = new FontDownloadTask(this,url, filePath);
        (new Thread(task)).start();
    }

    public static String fontPath(String  fontName) {
        String path = IMReadApplication.getInstance().getDownLoadPath() + File.separator + fontName;
        Logger.e("fontPath:" + path);
        return path;
    }

    public final boolean checkFontExists(String fontName) {
        String s = fontPath(fontName);
        File file = new File(s);
        Logger.e("checkFontExists:" + file.exists());
        // A file of 1024 bytes or less counts as missing, so a truncated file is downloaded again
        // to the same path.
        return (!file.exists()||file.length() <= 1024L) ? false : true;

    }

     public final void start() {
         String url = null;
         Logger.e("BookMenuTTFUtils start:" + this.fontType);
         // Reset on each call so that a name from an earlier start does not carry over.
         this.fontName = null;
         switch(this.fontType) {
             case 1:
                 this.fontName = "FZKT.ttf";
                 url = "http://static.fontstore.example/files/fonts/"+"FZKT.ttf";
                 break;
             case 2:
                 this.fontName = "FZZHJT.ttf";
                 url = "http://static.fontstore.example/files/fonts/"+"FZZHJT.ttf";
                 break;
             case 3:
                 this.fontName = "FZSSJT.ttf";
                 url = "http://static.fontstore.example/files/fonts/"+"FZSSJT.ttf";

         }

         // Types other than 1, 2 and 3 leave the name null and fail synchronously, with no toast.
         if(!TextUtils.isEmpty(this.fontName)) {

             if (this.checkFontExists(this.fontName)) {
                 // The success and start notifications are made on the calling thread before start
                 // returns.
                 this.listener.setFontSuccess(this.fontType);
             } else {
                 this.listener.setFontStartDownLoad(this.fontType);
                 String filePath= fontPath(this.fontName);
                 this.startDownload(url,filePath);
             }

         } else {
             this.listener.setFontFailed(this.fontType);
         }

    }

}
