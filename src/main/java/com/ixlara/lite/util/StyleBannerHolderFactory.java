package com.ixlara.lite.util;

import com.ixlara.corelibrary.widget.banner.holder.HolderCreator;
import com.ixlara.lite.store.viewholder.BannerImageHolder;

final class StyleBannerHolderFactory implements HolderCreator<BannerImageHolder> {
    final BlockViewFactory owner;

    StyleBannerHolderFactory(BlockViewFactory owner) {
        this.owner = owner;
    }

    @Override
    public BannerImageHolder createHolder() {
        return new BannerImageHolder();
    }
}
