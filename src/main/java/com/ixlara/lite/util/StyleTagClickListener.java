/*
 * Turns a tag click into a style-item click by wrapping the tag's title in a new ContentEntity of
 * type 3 and forwarding it with item index 0 and no view.
 */
package com.ixlara.lite.util;

import com.ixlara.corelibrary.widget.tag.OnTagClickListener;
import com.ixlara.corelibrary.widget.tag.Tag;
import com.ixlara.corelibrary.widget.tag.TagView;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;

final class StyleTagClickListener implements OnTagClickListener {
    final BookContentView listener;
    final BlockViewFactory owner;

    final int blockIndex;
    final BlockEntity block;

    StyleTagClickListener(BlockViewFactory owner, BookContentView listener, int blockIndex, BlockEntity block) {
        this.owner = owner;
        this.listener = listener;
        this.blockIndex = blockIndex;
        this.block = block;
    }

    @Override
    public void onTagClick(TagView tagView, Tag tag) {
        // A new entity is built for each click, so no state carries over between tag clicks; only
        // the name and type are set.
        final ContentEntity entity = new ContentEntity();
        entity.setName(tag.getTitle());
        entity.setType(3);
        this.listener.onStyleItemClick(this.blockIndex, this.block.getId(), 0, entity, null);
    }
}
