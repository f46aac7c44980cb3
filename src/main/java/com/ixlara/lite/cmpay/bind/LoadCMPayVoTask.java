/*
 * Worker-thread job that loads pay data for CMPayPresenterImpl, choosing the URL by
 * presenter.payType. It posts the result as obj of a message with what 0 to the given handler.
 */
package com.ixlara.lite.cmpay.bind;

import android.os.Handler;
import android.os.Message;

import com.ixlara.lite.bean.cm.CMPayEntity;
import com.ixlara.lite.util.ApiUrls;

final class LoadCMPayVoTask implements Runnable {
    final CMPayPresenterImpl presenter;
    final Handler handler;

    LoadCMPayVoTask(CMPayPresenterImpl presenter, Handler handler) {
        this.presenter = presenter;
        this.handler = handler;
    }

    @Override
    public void run() {
        CMPayEntity vo = null;
        switch (presenter.payType) {
            case 1:
                // For type 1, the intent's redirect URL is used as is.
                vo = presenter.contentRequest.getPayVoData(presenter.cmInfo.getSourceid(), presenter.cmInfo.getRedirecturl());
                break;
            case 2:
                // For type 2, a chapter URL is built from the source, book and chapter ids with a
                // final argument of 0.
                String url = ApiUrls.MiguChapter(presenter.cmInfo.getSourceid(), presenter.cmInfo.getBookid(), presenter.cmInfo.getChapterid(), 0);
                vo = presenter.contentRequest.getPayVoData(presenter.cmInfo.getSourceid(), url);
                break;
        }
        // The message is sent for any payType; if payType is neither 1 nor 2, obj is null.
        Message msg = new Message();
        msg.obj = vo;
        msg.what = 0;
        handler.sendMessage(msg);
    }
}
