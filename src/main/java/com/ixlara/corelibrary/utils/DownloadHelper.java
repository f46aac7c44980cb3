package com.ixlara.corelibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixlara.corelibrary.StringResources;
import com.ixlara.corelibrary.service.DownLoadFileService;

/**
 * 下载安装包：交给 DownLoadFileService，同一个地址下载完成前不再重复下载
 */
public final class DownloadHelper {

    private static DownloadHelper instance;
    private final Context context;

    private DownloadHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadHelper(context);
        }
        return instance;
    }

    public void downloadTask(String url, String id, String packageName) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String key = String.valueOf(url.hashCode());
        if (PreferenceUtils.getBoolean(key, false)) {
            DialogUtils.showToast(StringResources.loading);
            return;
        }
        PreferenceUtils.putBoolean(key, true);
        Intent intent = new Intent(context, DownLoadFileService.class);
        intent.putExtra("intent_url", url);
        intent.putExtra("fileName", (TextUtils.isEmpty(packageName) ? id : packageName) + ".apk");
        context.startService(intent);
    }
}
