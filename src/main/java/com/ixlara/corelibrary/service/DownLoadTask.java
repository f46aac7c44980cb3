/*
 * Streams the intent_url extra straight into the fileName file in a download folder on external
 * storage, sending whole-percent progress to the service's progressHandler. After the stream ends,
 * the package installer is launched and the notification under id 1000 becomes a tap-to-install
 * notice. An I/O error deletes the partial file, cancels that notification and shows a toast.
 */
package com.ixlara.corelibrary.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import com.ixlara.corelibrary.StringResources;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.FileUriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicInteger;

final class DownLoadTask implements Runnable {

    final DownLoadService service;
    final Intent intent;

    /**
     * A separate counter from the one in DownLoadFileTask, so it tracks only these tasks and only
     * this service is stopped when it reaches zero.
     */
    private static final AtomicInteger pendingTasks = new AtomicInteger();

    DownLoadTask(DownLoadService service, Intent intent) {
        this.service = service;
        this.intent = intent;
        pendingTasks.incrementAndGet();
    }

    @Override
    public final void run() {

        InputStream inputStream = null;
        FileOutputStream fos = null;
        FileChannel fc = null;
        // Declared before the try so the IOException branch can delete a partially written file.
        File file = null;

        try {
            String downloadPath = null;
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                downloadPath = Environment.getExternalStorageDirectory()+"/";
            }

            if(TextUtils.isEmpty(downloadPath)){
                DialogUtils.showToast("没有外置SD卡，无法下载");
                return;
            }

            final String path = downloadPath + "download";

            // An unparsable URL ends in the MalformedURLException branch, which only logs and
            // shows nothing.
            URL u = new URL(intent.getStringExtra("intent_url"));
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            //设置Referer
            conn.setRequestProperty("Referer", "m.books.example");
            conn.connect();

            //获取文件大小
            int responsSize = conn.getContentLength();
            inputStream = conn.getInputStream();
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
            // Written directly under its final name, which is why a failed download must delete
            // it.
            file = new File(path, intent.getStringExtra("fileName"));
            fos = new FileOutputStream(file);

            //使用文件管道进行下载
            fc = fos.getChannel();

            //文件缓冲区
            byte[] tmp = new byte[102400];
            int len;
            int value;
            int per = 0;
            int lastProgress = 0;

            // Same capacity as tmp, so one read of at most 102400 bytes always fits.
            ByteBuffer buffer = ByteBuffer.allocate(102400);

            while ((len = inputStream.read(tmp)) != -1) {

                per += len;
                // Example: 1024000 bytes of 2048000 gives 0.5 × 100 = 50; fractions are truncated
                // by the int cast.
                value = (int) ((float) per / responsSize * 100);

                //一边写入文件一边更新下载进度
                buffer.put(tmp,0,len);
                buffer.flip();
                fc.write(buffer);
                buffer.clear();

                // Posting only when the whole percent changes limits messages to one per percent
                // value regardless of read size.
                if (value != lastProgress) {
                    lastProgress = value;
                    //提交进度更改
                    Message msg = new Message();
                    msg.arg1 = lastProgress;
                    msg.what = 0;
                    service.progressHandler.sendMessage(msg);
                }

            }

            //启动intent去活动安装程序
            Intent installIntent = new Intent();
            // NEW_TASK is required to start an activity from a service context.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setAction(Intent.ACTION_VIEW);
            installIntent.setDataAndType(
                    FileUriUtils.getUriForFile(installIntent, file),
                    "application/vnd.android.package-archive");
            service.startActivity(installIntent);

            PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, installIntent, 0);

            //完成加载任务后需要设置 setProgress(0,0,false)，否则依然显示进度通知
            service.notificationBuilder.setContentIntent(pendingIntent);
            service.notificationBuilder.setContentTitle(service.getResources().getString(StringResources.load_ok))
                    .setContentText(service.getResources().getString(StringResources.click_install_app))
                    .setDefaults(Notification.DEFAULT_ALL) // 设置使用默认的声音、默认震动、默认闪光
                    .setProgress(0, 0, false)
                    .setOngoing(true);

            // Replaces the notification with id 1000, the same id cancelled on failure below.
            service.notificationManager.notify(1000, service.notificationBuilder.build());

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the incomplete file so that no partial download is left under the final
            // name.
            if (file != null && file.exists()) {
                file.delete();
            }
            service.notificationManager.cancel(1000);
            DialogUtils.showToast("下载失败");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Runs on every exit, including the early return, so each run lowers the shared count
            // once and the last one stops the service.
            if (pendingTasks.decrementAndGet() == 0) {
                service.stopSelf();
            }
        }

    }
}
