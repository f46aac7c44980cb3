/*
 * Rebuilds a block's frame on click. The captured container is emptied and refilled with a view
 * from BlockViewFactory. The flag fixed at construction picks either the search-tag view or the
 * frame item view.
 */
package com.ixlara.lite.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;

final class FrameItemClickListener implements View.OnClickListener {

    FrameItemClickListener(BlockViewFactory factory, ViewGroup container, boolean show, Context context, BlockEntity block, int position, BookContentView contentView) {
      this.factory = factory;
      this.container = container;
      this.searchTag = show;
      this.context = context;
      this.block = block;
      this.position = position;
      this.contentView = contentView;
    }

    final BlockViewFactory factory;
    final ViewGroup container;
    final boolean searchTag;
    final Context context;
    final BlockEntity block;
    final int position;
    final BookContentView contentView;

    public final void onClick(View view) {
      // Clearing first leaves the container holding exactly one generated view; without it, each
      // click would stack another copy.
      this.container.removeAllViews();
      if (searchTag) {
        this.container.addView(factory.setSearchTagView(this.context, this.block, this.position, this.contentView));
      } else {
        this.container.addView(factory.setFrameItemView(this.context, this.block, this.position, this.contentView));
      }
    }
  }
