/*
 * Callbacks a view implements to show, refresh and append pages of BookMarkEntity items, react to
 * a file deleted at a path, and receive per-item click and delete events.
 */
package com.ixlara.lite.personaldata.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.widget.BookCoverView;

import java.util.List;

public interface BookMarkView extends BookContentView {
    void showList(List<BookMarkEntity> list);
    void onFileDelete(String filePath);
    void refreshList(List<BookMarkEntity>  list);
    void loadMoreList(int startIndex, List<BookMarkEntity> list);

    /**
     * 条目点击事件
     */
    void onItemClick(BookCoverView bookMarkView, BookMarkEntity data);

    /**
     * 删除
     */
    void onDeleteClick(BookMarkEntity data, int position);
}
