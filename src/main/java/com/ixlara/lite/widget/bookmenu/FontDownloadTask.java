package com.ixlara.lite.widget.bookmenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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

    @Override
    public final void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection)(new URL(this.url)).openConnection();
            conn.setReadTimeout(5000);
            if(conn.getResponseCode() == 200) {
                InputStream inputStream = conn.getInputStream();
                FileOutputStream outputStream = new FileOutputStream(new File(this.filePath));
                byte[] buffer = new byte[1024];

                int read;
                while((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
                outputStream.close();
                this.owner.handler.sendEmptyMessage(0);
            } else {
                this.owner.handler.sendEmptyMessage(-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.handler.sendEmptyMessage(-1);
        }

    }


}
