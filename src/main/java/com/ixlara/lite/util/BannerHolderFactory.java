/*
 * Supplies the banner widget with a new BannerImageHolder on each createHolder call, so no holder
 * instance is shared between calls.
 */
package com.ixlara.lite.util;

import com.ixlara.corelibrary.widget.banner.holder.ViewHolderCreator;
import com.ixlara.lite.store.viewholder.BannerImageHolder;

final class BannerHolderFactory implements ViewHolderCreator<BannerImageHolder> {
    final BlockViewFactory factory;
    public final BannerImageHolder createHolder() {
      return new BannerImageHolder();
    }

    BannerHolderFactory(BlockViewFactory arg1) {
      this.factory = arg1;
    }
  }
