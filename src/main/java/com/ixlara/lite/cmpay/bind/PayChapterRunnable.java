/*
 * Worker-thread job that pays a chapter through CMPayPresenterImpl's request object. The result
 * comes back through the presenter's listener callback.
 */
package com.ixlara.lite.cmpay.bind;

import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.lite.bean.cm.CMPayEntity;

final class PayChapterRunnable implements Runnable {
    final CMPayPresenterImpl presenter;
    final CMPayEntity entity;
    final String chapterId;
    final int payType;

    PayChapterRunnable(CMPayPresenterImpl presenter, CMPayEntity entity, String chapterId, int autoBuy) {
        this.presenter = presenter;
        this.entity = entity;
        this.chapterId = chapterId;
        // This field holds the autoBuy argument and is forwarded as the last parameter; the branch
        // uses presenter.payType instead.
        this.payType = autoBuy;
    }

    @Override
    public void run() {
        switch (presenter.payType) {
            case 1:
                // Type 1 parses chapterId into an int via NumberUtils; type 2 ignores chapterId
                // and passes 1.
                presenter.contentRequest.payChapter(entity, NumberUtils.parseInt(chapterId), presenter.cmInfo, payType);
                break;
            case 2:
                presenter.contentRequest.payChapter(entity, 1, presenter.cmInfo, payType);
                break;
        }
    }
}
