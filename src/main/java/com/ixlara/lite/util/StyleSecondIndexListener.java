/*
 * Click handler that takes the item position from the second slot of an index array: on an
 * effective click, indices[1] selects both the reported item index and the entry taken from the
 * contents list, and that entry is forwarded with the clicked view to onStyleItemClick.
 */
package com.ixlara.lite.util;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;

final class StyleSecondIndexListener extends OnRetryListener {
    final BookContentView listener;
    final BlockViewFactory owner;

    final int blockIndex;
    final BlockEntity block;
    final int[] indices;
    final ArrayList contents;

    StyleSecondIndexListener(BlockViewFactory owner, BookContentView listener, int blockIndex, BlockEntity block, int[] indices, ArrayList contents) {
        this.owner = owner;
        this.listener = listener;
        this.blockIndex = blockIndex;
        this.block = block;
        this.indices = indices;
        this.contents = contents;
    }

    @Override
    public void onClickEffective(View v) {
        // For example, indices {2, 5} reports item 5 together with contents.get(5).
        listener.onStyleItemClick(this.blockIndex, this.block.getId(), this.indices[1], (ContentEntity) this.contents.get(this.indices[1]), v);
    }
}
