/*
 * Callbacks for a list of BookReadEntity items: first load, refresh, and appending a page from
 * startIndex. It also covers notice that a file path was deleted and item clicks that carry the
 * clicked BookCoverView.
 */
package com.ixlara.lite.personaldata.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BookReadEntity;
import com.ixlara.lite.widget.BookCoverView;

import java.util.ArrayList;

/**
 * 近期在读View
 */
public interface ReadView extends BookContentView {
    void showList(ArrayList<BookReadEntity> list);
    void onFileDelete(String filePath);
    void refreshList(ArrayList<BookReadEntity>  list);
    void loadMoreList(int startIndex, ArrayList<BookReadEntity> list);
    /**
     * 条目点击事件
     * @param bookMarkView 条目view
     * @param data 条目数据
     */
    void onItemClicked(BookCoverView bookMarkView, BookReadEntity data);
}
