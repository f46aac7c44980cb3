/*
 * Plain View click handler that forwards a captured content entry, with the block index, block id
 * and item index, to onStyleItemClick and passes no view.
 */
package com.ixlara.lite.util;

import android.view.View;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;

final class StyleItemClickListener2 implements View.OnClickListener {
    final BookContentView listener;
    final BlockViewFactory owner;

    final int blockIndex;
    final BlockEntity block;
    final int itemIndex;
    final ContentEntity content;

    StyleItemClickListener2(BlockViewFactory owner, BookContentView listener, int blockIndex, BlockEntity block, int itemIndex, ContentEntity content) {
        this.owner = owner;
        this.listener = listener;
        this.blockIndex = blockIndex;
        this.block = block;
        this.itemIndex = itemIndex;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // The entry comes from the constructor rather than the block's list, so itemIndex is only
        // reported and is not used to look anything up.
        listener.onStyleItemClick(this.blockIndex, this.block.getId(), this.itemIndex, this.content, null);
    }
}
