/*
 * Forwards a click on one content item of a block to the BookContentView. It passes the block
 * position, the block id, the item's index and the item entity, with null as the last argument.
 * All of these values are fixed at construction, so the listener keeps reporting the same item
 * even if the block's list later changes.
 */
package com.ixlara.lite.util;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;

final class StyleItemClickListener extends OnRetryListener {
  private final BlockViewFactory factory;
  private final BookContentView contentView;
  private final int position;
  private final BlockEntity block;
  private final int contentPosition;
  private final ContentEntity content;

  StyleItemClickListener(BlockViewFactory blockViewFactory, BookContentView contentView, int position, BlockEntity block, int contentPosition, ContentEntity content) {
    super(); this.contentView = contentView;
    this.position = position;
    this.block = block;
    this.contentPosition = contentPosition;
    this.content = content;
    this.factory = blockViewFactory;
  }

  @Override
  public final void onClickEffective(View view) {
    contentView.onStyleItemClick(position, block.getId(), contentPosition, content, null);
  }
}
