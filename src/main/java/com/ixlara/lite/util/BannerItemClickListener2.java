/*
 * Relays a banner item click to the content view's onStyleItemClick with the block's index and id,
 * the clicked position and the matching content entry, passing no view.
 */
package com.ixlara.lite.util;

import com.ixlara.corelibrary.widget.banner.listener.OnItemClickListener;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;

final class BannerItemClickListener2 implements OnItemClickListener {
    final BookContentView listener;
    final BlockViewFactory owner;

    final int blockIndex;
    final BlockEntity block;

    BannerItemClickListener2(BlockViewFactory owner, BookContentView listener, int blockIndex, BlockEntity block) {
        this.owner = owner;
        this.listener = listener;
        this.blockIndex = blockIndex;
        this.block = block;
    }

    @Override
    public void onItemClick(int position) {
        // position is used directly as an index into the block's content list, so it must lie
        // within that list's range.
        listener.onStyleItemClick(this.blockIndex, this.block.getId(), position, this.block.getContentlist().get(position), null);
    }
}
