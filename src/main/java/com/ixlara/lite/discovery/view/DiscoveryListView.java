/*
 * Callbacks for a discovery list screen: initial and refreshed content lists, a block's book-list
 * header, a per-position collection flag, and appended items for a block.
 */
package com.ixlara.lite.discovery.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BookListEntity;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;

public interface DiscoveryListView extends BookContentView {
    void showList(ArrayList<ContentEntity> contentlist);

    void refreshList(ArrayList<ContentEntity> contentlist);

    void showHeaderView(int blockId, BookListEntity bookListEntity);

    void setColl(int pos, boolean coll);

    void loadMoreList(int blockId, ArrayList<ContentEntity> data);
}
