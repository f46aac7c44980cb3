/*
 * Click handler that shows the loading dialog and then asks the presenter for the book's current
 * chapter, so the dialog appears before the request starts.
 */
package com.ixlara.lite.other.bookcontent;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class GotoChapterClickListener extends OnRetryListener {
    final BookContentActivity activity;

    GotoChapterClickListener(BookContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View v) {
        activity.showTransLoadingDialog();
        activity.presenter.getChapter(activity.bookDetail.getCurrent_chapter_id(), 0, null);
    }
}
