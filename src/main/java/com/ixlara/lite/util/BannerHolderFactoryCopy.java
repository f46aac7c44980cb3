/*
 * Gives the banner widget a holder creator that builds a new BannerImageHolder on every
 * createHolder call, the same way BannerHolderFactory does.
 */
package com.ixlara.lite.util;

import com.ixlara.corelibrary.widget.banner.holder.ViewHolderCreator;
import com.ixlara.lite.store.viewholder.BannerImageHolder;

final class BannerHolderFactoryCopy implements ViewHolderCreator<BannerImageHolder> {
    final BlockViewFactory factory;

    BannerHolderFactoryCopy(BlockViewFactory arg1) {
      this.factory = arg1;
    }

    public final BannerImageHolder createHolder() {
      return new BannerImageHolder();
    }
  }
