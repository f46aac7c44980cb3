/*
 * Forwards a banner item click to the BookContentView, tagged with the block position and block id
 * captured at construction.
 */
package com.ixlara.lite.util;

import com.ixlara.corelibrary.widget.banner.listener.OnItemClickListener;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;

final class BannerItemClickListener implements OnItemClickListener {

    /**
     * The index is the content position and also selects the entry from the block's content list,
     * so it must lie within that list's bounds.
     */
    public final void onItemClick(int index) {
      this.contentView.onStyleItemClick(this.position, this.block.getId(), index, (ContentEntity) this.block.getContentlist().get(index), null);
    }

    BannerItemClickListener(BlockViewFactory blockViewFactory, BookContentView contentView, int pstn, BlockEntity block) {
     super();
      this.contentView = contentView;
      this.position = pstn;
      this.block = block;
      this.factory = blockViewFactory;
    }
    private final BlockViewFactory factory;
    private final BookContentView contentView;
    private final int position;
    private final BlockEntity block;
  }
