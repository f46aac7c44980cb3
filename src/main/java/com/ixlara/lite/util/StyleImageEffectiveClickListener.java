/*
 * Click handler for an image item in a block: the content entry and ImageView are captured when it
 * is built, and an effective click passes them with the block index, block id and item index to
 * onStyleItemClick.
 */
package com.ixlara.lite.util;

import android.view.View;
import android.widget.ImageView;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;

final class StyleImageEffectiveClickListener extends OnRetryListener {
    final BookContentView listener;
    final BlockViewFactory owner;

    final int blockIndex;
    final BlockEntity block;
    final int itemIndex;
    final ContentEntity content;
    final ImageView imageView;

    StyleImageEffectiveClickListener(BlockViewFactory owner, BookContentView listener, int blockIndex, BlockEntity block, int itemIndex, ContentEntity content, ImageView imageView) {
        this.owner = owner;
        this.listener = listener;
        this.blockIndex = blockIndex;
        this.block = block;
        this.itemIndex = itemIndex;
        this.content = content;
        this.imageView = imageView;
    }

    @Override
    public void onClickEffective(View v) {
        // The entry is the captured one rather than one reread from the block, and the stored
        // image view, not the clicked view v, is passed on.
        listener.onStyleItemClick(this.blockIndex, this.block.getId(), this.itemIndex, this.content, this.imageView);
    }
}
