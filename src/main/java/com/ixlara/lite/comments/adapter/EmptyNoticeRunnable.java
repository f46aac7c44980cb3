/*
 * NoticeAdapter posts this when its filtered notice list comes out empty. When run, it tells the
 * notice view to show the no-data page with the notice message.
 */
package com.ixlara.lite.comments.adapter;

import com.ixlara.lite.R;
import com.ixlara.lite.util.EmptyType;

final class EmptyNoticeRunnable implements Runnable{

    /**
     * 显示空数据页面
     */
    final NoticeAdapter adapter;

    EmptyNoticeRunnable(NoticeAdapter ad) {
        adapter = ad;
    }

    @Override
    public final void run() {
        adapter.mBaseView.showEmpty(EmptyType.NO_DATA, adapter.mContext.getResources().getString(R.string.no_data_notice), "");
    }
}
