/*
 * Copies the expand or collapse change reported by the expandable text widget into the comment's
 * ContentBean, passing the widget's flag through unchanged.
 */
package com.ixlara.lite.comments.adapter;

import com.ixlara.lite.comments.bean.CommentsBean.ContentBean;
import com.ixlara.lite.widget.OnExpandStateChangeListener;

final class CollapseStateListener implements OnExpandStateChangeListener {
    final CommentsAdapter$ViewHolder2 holder;
    final ContentBean bean;

    CollapseStateListener(CommentsAdapter$ViewHolder2 vh, ContentBean b) {
        holder = vh;
        bean = b;
    }

    @Override
    public final void onExpandStateChanged(boolean expand) {
        bean.setCollapsed(expand);
    }
}
