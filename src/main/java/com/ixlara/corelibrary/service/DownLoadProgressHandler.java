/*
 * Turns progress messages into updates of the download notification kept by its DownLoadService.
 */
package com.ixlara.corelibrary.service;

import android.os.Handler;
import android.os.Message;

final class DownLoadProgressHandler extends Handler {

    final DownLoadService service;

    DownLoadProgressHandler(DownLoadService service) {
        super();
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                //更新进度
                int progress_value = msg.arg1;
                // arg1 is read as a percent: with arg1 40 the bar shows 40 of 100 and the text
                // reads 40%; messages with other what values are ignored.
                service.notificationBuilder.setProgress(100, progress_value, false);
                service.notificationBuilder.setContentText(progress_value + "%");
                service.notificationManager.notify(1000, service.notificationBuilder.build());
                break;
        }
    }
}
