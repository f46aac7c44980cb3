/*
 * Click handler bound to one item of a block: on an effective click it looks up the item in the
 * block's content list at click time, not at construction, and passes it with the block index and
 * id to onStyleItemClick, with no view.
 */
package com.ixlara.lite.util;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;

final class StyleContentClickListener extends OnRetryListener {
    final BookContentView listener;
    final BlockViewFactory owner;

    final int blockIndex;
    final BlockEntity block;
    final int itemIndex;

    StyleContentClickListener(BlockViewFactory owner, BookContentView listener, int blockIndex, BlockEntity block, int itemIndex) {
        this.owner = owner;
        this.listener = listener;
        this.blockIndex = blockIndex;
        this.block = block;
        this.itemIndex = itemIndex;
    }

    @Override
    public void onClickEffective(View v) {
        listener.onStyleItemClick(this.blockIndex, this.block.getId(), this.itemIndex, this.block.getContentlist().get(this.itemIndex), null);
    }
}
