/*
 * Click handler for an item in a list of contents given at construction: an effective click
 * fetches the entry at itemIndex from that list, casts it to ContentEntity and forwards it with
 * the clicked view to onStyleItemClick.
 */
package com.ixlara.lite.util;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;

final class StyleListEffectiveClickListener extends OnRetryListener {
    final BookContentView listener;
    final BlockViewFactory owner;

    final int blockIndex;
    final BlockEntity block;
    final int itemIndex;
    final ArrayList contents;

    StyleListEffectiveClickListener(BlockViewFactory owner, BookContentView listener, int blockIndex, BlockEntity block, int itemIndex, ArrayList contents) {
        this.owner = owner;
        this.listener = listener;
        this.blockIndex = blockIndex;
        this.block = block;
        this.itemIndex = itemIndex;
        this.contents = contents;
    }

    @Override
    public void onClickEffective(View v) {
        // contents is a raw list, so an element that is not a ContentEntity fails with
        // ClassCastException at click time rather than at construction.
        this.listener.onStyleItemClick(this.blockIndex, this.block.getId(), this.itemIndex, (ContentEntity) this.contents.get(this.itemIndex), v);
    }
}
