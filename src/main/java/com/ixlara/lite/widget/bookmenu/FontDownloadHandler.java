/*
 * Receives font download results on the handler's looper thread and turns them into
 * FontDownloadListener calls for the owner's current fontType.
 */
package com.ixlara.lite.widget.bookmenu;

import android.os.Handler;
import android.os.Message;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;

/**
 * 字体下载结果的处理
 */

final class FontDownloadHandler extends Handler {
    final FontDownloader owner;

    FontDownloadHandler(FontDownloader owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A what of -1 shows a failure toast and then reports failure, and 0 reports success; any
        // other code is ignored.
        switch(msg.what) {
            case -1:
                DialogUtils.showToast(R.string.failed_to_download);
                this.owner.listener.setFontFailed(this.owner.fontType);
                break;
            case 0:
                System.out.println("下载成功");
                this.owner.listener.setFontSuccess(this.owner.fontType);
        }

    }
}
