package com.ixlara.lite.util;

import com.ixlara.corelibrary.widget.banner.holder.HolderCreator;
import com.ixlara.lite.store.viewholder.BannerImageHolder;

final class StyleBannerViewHolderFactory implements HolderCreator<BannerImageHolder> {
    final BlockViewFactory owner;

    StyleBannerViewHolderFactory(BlockViewFactory owner) {
        this.owner = owner;
    }

    @Override
    public BannerImageHolder createHolder() {
        return new BannerImageHolder();
    }
}
