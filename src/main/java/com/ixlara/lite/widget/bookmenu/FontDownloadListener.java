/*
 * Callbacks that FontDownloader makes with the requested font type when a download starts,
 * finishes or fails.
 */
package com.ixlara.lite.widget.bookmenu;

/**
 * 字体下载状态的回调
 */

public interface FontDownloadListener {
     void setFontSuccess(int fontType);
     void setFontFailed(int fontType);
     void setFontStartDownLoad(int fontType);
 }
