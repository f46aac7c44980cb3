/*
 * Worker-thread job that builds a chapter URL from the intent's source, book and chapter ids,
 * loads pay data from it, and posts the data to the handler.
 */
package com.ixlara.lite.cmpay.bind;

import android.os.Handler;
import android.os.Message;

import com.ixlara.lite.bean.cm.CMPayEntity;
import com.ixlara.lite.util.ApiUrls;

final class LoadPayVoTask implements Runnable {
    final ChapterPayPresenterImpl presenter;
    final Handler handler;

    LoadPayVoTask(ChapterPayPresenterImpl presenter, Handler handler) {
        this.presenter = presenter;
        this.handler = handler;
    }

    @Override
    public void run() {
        String url = ApiUrls.MiguChapter(presenter.cmInfo.getSourceid(), presenter.cmInfo.getBookid(), presenter.cmInfo.getChapterid(), 0);
        CMPayEntity vo = presenter.contentRequest.getPayVoData(presenter.cmInfo.getSourceid(), url);
        Message msg = new Message();
        msg.obj = vo;
        // CMPayVoCallback-style receivers ignore what; PayVoCallback reads only obj.
        msg.what = 0;
        handler.sendMessage(msg);
    }
}
