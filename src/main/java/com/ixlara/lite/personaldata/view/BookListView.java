/*
 * Callbacks a view implements to show, refresh and page in BookListEntity lists, and to remove one
 * entry by string key.
 */
package com.ixlara.lite.personaldata.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BookListEntity;

import java.util.ArrayList;

/**
 * 书单列表
 */
public interface BookListView extends BookContentView {
    void showList(ArrayList<BookListEntity> list);
    void refreshList(ArrayList<BookListEntity> list);
    void loadMoreList(int startindex, ArrayList<BookListEntity> list);
   void removeListItem(String str);
}
