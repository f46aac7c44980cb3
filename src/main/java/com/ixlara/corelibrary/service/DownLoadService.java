/*
 * Queues a DownLoadTask for each start request on one background thread, and keeps the
 * notification manager and builder that DownLoadProgressHandler uses to redraw a progress
 * notification. onCreate, which Android runs before onStartCommand, sets both fields before any
 * task is queued, and onDestroy stops the executor.
 */
package com.ixlara.corelibrary.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.ixlara.corelibrary.DrawableResources;
import com.ixlara.corelibrary.StringResources;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownLoadService extends Service {

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;

    /**
     * Created with the service on the main thread, where Android instantiates services, so the
     * no-argument Handler constructor binds it to that thread's looper.
     */
    Handler progressHandler = new DownLoadProgressHandler(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //设置带进度的通知
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(BitmapFactory.decodeResource(super.getResources(),
                        DrawableResources.icon))
                .setSmallIcon(DrawableResources.push)
                .setContentTitle(getResources().getString(StringResources.loading))
                .setTicker(getResources().getString(StringResources.update_app))
                .setWhen(System.currentTimeMillis())
                .setOngoing(true);
    }

    @Override
    public void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // New tasks wait behind any running one; the return value is the base Service's default
        // start mode.
        executor.execute(new DownLoadTask(this, intent));
        return super.onStartCommand(intent, flags, startId);
    }


}
