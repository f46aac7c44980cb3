/*
 * Reports a click on a block's title to the BookContentView, with the block and its position fixed
 * when the listener is built, through the onClickEffective override of OnRetryListener.
 */
package com.ixlara.lite.util;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;

final class StyleTitleClickListener extends OnRetryListener {

    StyleTitleClickListener(BlockViewFactory blockViewFactory, BookContentView contentView, int pstn, BlockEntity block) {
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

    @Override
    public final void onClickEffective(View view) {
      contentView.onStyleTitleClick(position, block);
    }
  }
