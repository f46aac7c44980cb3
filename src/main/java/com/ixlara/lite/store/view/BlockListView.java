/*
 * Extends BookContentView with three callbacks that take BlockEntity lists. showList and
 * loadMoreList carry a current page number, and loadMoreList and refreshList carry a page id.
 */
package com.ixlara.lite.store.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;

import java.util.ArrayList;

public interface BlockListView extends BookContentView {

    void showList(int current_page, ArrayList<BlockEntity> mList);

    void loadMoreList(int current_page, int page_id, ArrayList<BlockEntity> mList);

    void refreshList(int page_id, ArrayList<BlockEntity> mList);
}
