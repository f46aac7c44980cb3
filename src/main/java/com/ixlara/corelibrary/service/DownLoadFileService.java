/*
 * Runs a download task for each start request on one background thread, with a download
 * notification and a start toast. Android calls onCreate before onStartCommand, so the
 * notification manager and builder exist before any task is queued; onDestroy stops the executor.
 */
package com.ixlara.corelibrary.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.ixlara.corelibrary.DrawableResources;
import com.ixlara.corelibrary.StringResources;
import com.ixlara.corelibrary.utils.DialogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownLoadFileService extends Service {

    /**
     * One thread, so queued tasks run one at a time in the order their intents arrive.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    int notificationId = 1000;

    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;

    Handler progressHandler = new DownLoadFileProgressHandler(this);


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it only runs through start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //设置带进度的通知
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(BitmapFactory.decodeResource(super.getResources(),
                        DrawableResources.icon))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getResources().getString(StringResources.loading))
                .setTicker(getResources().getString(StringResources.update_ing))
                .setWhen(System.currentTimeMillis())
                .setOngoing(false);

        // Shown once per service instance, not on each later start request.
        DialogUtils.showToast(getResources().getString(StringResources.start_load));
    }

    @Override
    public void onDestroy() {
        // Interrupts the running task and drops queued ones that have not started.
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        executor.execute(new DownLoadFileTask(this,intent));
        return super.onStartCommand(intent, flags, startId);
    }
}
