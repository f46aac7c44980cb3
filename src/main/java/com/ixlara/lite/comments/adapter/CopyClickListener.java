/*
 * Handles the copy entry of a comment's popup menu. It passes the comment text and the localized
 * copy label to BitmapLoader.copy, then closes the adapter's popup.
 */
package com.ixlara.lite.comments.adapter;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.R;
import com.ixlara.lite.comments.bean.CommentsBean.ContentBean;
import com.ixlara.lite.util.BitmapLoader;

final class CopyClickListener extends OnRetryListener {

    /**
     * 复制
     */

    final ContentBean bean;
    final CommentsAdapter adapter;

    CopyClickListener(CommentsAdapter ad, ContentBean b) {
        adapter = ad;
        bean = b;
    }

    @Override
    public final void onClickEffective(View v) {
        BitmapLoader.copy(adapter.mContext, bean.getContent(), adapter.mContext.getResources().getString(R.string.copy));
        // The popup helper belongs to the adapter, so this closes the single popup no matter which
        // row opened it.
        adapter.popupWindowHelper.dismiss();


    }
}
