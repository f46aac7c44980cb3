/*
 * Title click handler for a block: an effective click forwards the block index and the whole
 * BlockEntity to onStyleTitleClick, unlike the item listeners, which pass the block id and a
 * content entry.
 */
package com.ixlara.lite.util;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;

final class StyleTitleClickListener2 extends OnRetryListener {
    final BookContentView listener;
    final BlockViewFactory owner;

    final int blockIndex;
    final BlockEntity block;

    StyleTitleClickListener2(BlockViewFactory owner, BookContentView listener, int blockIndex, BlockEntity block) {
        this.owner = owner;
        this.listener = listener;
        this.blockIndex = blockIndex;
        this.block = block;
    }

    @Override
    public void onClickEffective(View v) {
        this.listener.onStyleTitleClick(this.blockIndex, this.block);
    }
}
