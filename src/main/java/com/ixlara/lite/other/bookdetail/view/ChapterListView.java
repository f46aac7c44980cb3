/*
 * Callbacks that deliver chapter catalog lists for first load, refresh, load-more and reordering.
 * Each call carries the total chapter count along with the list.
 */
package com.ixlara.lite.other.bookdetail.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.CatalogEntity;

import java.util.ArrayList;

/**
 * 选集
 */
public interface ChapterListView extends BookContentView {
    void refreshList(ArrayList<CatalogEntity> list, int totalSize);

    void loadMoreList(int currentPage, ArrayList<CatalogEntity> list, int totalSize);

    void showFirstList(ArrayList<CatalogEntity> list, int totalSize);

    void showNewOrderList(ArrayList<CatalogEntity> list, int totalSize);

}
