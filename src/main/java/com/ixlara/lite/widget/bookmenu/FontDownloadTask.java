/*
 * Downloads a font file and reports the outcome to the owning FontDownloader through its handler,
 * sending message 0 on success and -1 on any failure. The response body is streamed into a sibling
 * file with a .tmp suffix and renamed to the target path only after it is fully written, so an
 * interrupted download leaves just the .tmp file.
 */
package com.ixlara.lite.widget.bookmenu;

import com.ixlara.corelibrary.http.HttpClientFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 字体文件下载任务
 */

final class FontDownloadTask implements  Runnable {
    final String url;
    final FontDownloader owner;
    final String filePath;

    FontDownloadTask(FontDownloader owner, String url, String filePath) {
        this.owner = owner;
        this.url = url;
        this.filePath = filePath;
    }

    /**
     * execute() performs blocking network I/O, so this must run off the Android main thread.
     */
    @Override
    public final void run() {
        try {
            // 经应用的 HTTP 客户端下载（系统属性 imread.api 设置时改发到它）
            Response response = new HttpClientFactory().getOkHttpClient(true).newCall(new Request.Builder().url(this.url).build()).execute();
            // Any status other than 200, including other 2xx codes, is treated as failure.
            if(response.code() == 200) {
                InputStream inputStream = response.body().byteStream();
                File tempFile = new File(this.filePath + ".tmp");
                FileOutputStream outputStream = new FileOutputStream(tempFile);
                byte[] buffer = new byte[1024];

                int read;
                while((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
                outputStream.close();
                // renameTo returns false instead of throwing, so a failed rename has to be
                // reported as -1 here.
                if(tempFile.renameTo(new File(this.filePath))) {
                    this.owner.handler.sendEmptyMessage(0);
                } else {
                    this.owner.handler.sendEmptyMessage(-1);
                }
            } else {
                this.owner.handler.sendEmptyMessage(-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.handler.sendEmptyMessage(-1);
        }

    }


}
