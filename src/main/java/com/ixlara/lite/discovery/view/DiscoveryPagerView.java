/*
 * Callback that delivers a page id with its blocks to the view that builds one pager page per
 * block.
 */
package com.ixlara.lite.discovery.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;

import java.util.ArrayList;

public interface DiscoveryPagerView extends BookContentView {
    void initPagerViews(int pageId, ArrayList<BlockEntity> blockList);
}
