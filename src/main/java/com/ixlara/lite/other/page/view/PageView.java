/*
 * View side of the paged list: shows the first batch of blocks with a name, adds a loaded page, or
 * replaces the list on refresh.
 */
package com.ixlara.lite.other.page.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;

import java.util.ArrayList;

public interface PageView extends BookContentView {
    public void showList(ArrayList<BlockEntity> list, String name);

    public void loadMoreList(int pageIndex, ArrayList<BlockEntity> list);

    public void refreshList(ArrayList<BlockEntity> list, String name);
}
