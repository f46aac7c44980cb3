/*
 * Supplies banner view holders, returning a newly constructed BannerImageHolder from every
 * createHolder call, so no two calls return the same holder.
 */
package com.ixlara.lite.util;

import com.ixlara.corelibrary.widget.banner.holder.ViewHolderCreator;
import com.ixlara.lite.store.viewholder.BannerImageHolder;

final class StyleBannerHolderFactory implements ViewHolderCreator<BannerImageHolder> {
    final BlockViewFactory owner;

    StyleBannerHolderFactory(BlockViewFactory owner) {
        this.owner = owner;
    }

    @Override
    public BannerImageHolder createHolder() {
        return new BannerImageHolder();
    }
}
