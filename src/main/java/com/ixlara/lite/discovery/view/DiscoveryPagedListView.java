/*
 * Callbacks for a block-keyed content list: each list carries its block id, and load-more also
 * carries the page number.
 */
package com.ixlara.lite.discovery.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;

public interface DiscoveryPagedListView extends BookContentView {
    void showList(int blockId, ArrayList<ContentEntity> contentlist);

    void refreshList(int blockId, ArrayList<ContentEntity> contentlist);

    void loadMoreList(int page, int blockId, ArrayList<ContentEntity> contentlist);
}
