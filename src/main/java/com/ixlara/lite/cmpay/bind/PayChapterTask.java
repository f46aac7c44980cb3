package com.ixlara.lite.cmpay.bind;

import com.ixlara.lite.bean.cm.CMPayEntity;

/**
 * Worker-thread job that pays one chapter through ChapterPayPresenterImpl's request object,
 * passing the chapter id string unparsed.
 */
final class PayChapterTask implements Runnable {
    final ChapterPayPresenterImpl presenter;
    final CMPayEntity entity;
    final String chapterId;

    PayChapterTask(ChapterPayPresenterImpl presenter, CMPayEntity entity, String chapterId) {
        this.presenter = presenter;
        this.entity = entity;
        this.chapterId = chapterId;
    }

    @Override
    public void run() {
        // No message is posted here; the outcome returns via onContentRequestFinished.
        presenter.contentRequest.payAidouChapter(entity, presenter.cmInfo, chapterId);
    }
}
