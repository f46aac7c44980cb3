/*
 * Declares the operations a bookshelf screen offers on top of BookContentView: replacing,
 * appending and showing lists of BookShelfEntity, deleting a book by uuid, scrolling to an index,
 * handling item clicks and showing per-book download progress. The shelf view holders keep a
 * reference to an implementation through setView.
 */
package com.ixlara.lite.shelf.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.widget.BookCoverView;

import java.util.ArrayList;

/**
 * 功能： 书架的view层
 */
public interface BookShelfView extends BookContentView{
    void updateBookShelf();

    void refreshList(ArrayList<BookShelfEntity> list);

    void latestList(ArrayList<BookShelfEntity> list);

    void onItemClick(BookCoverView bookCoverView, BookShelfEntity data, int position);

    void ReadProgressUpdate();

    void initDownloadProgress();

    void loadMoreList(int total, ArrayList<BookShelfEntity> mList);

    void delBook(String uuid);

    void recyclerViewMoveToPosition(int mIndex);

    void showPostionChapterName(BookShelfEntity bookShelfEntity);

    void showList(ArrayList<BookShelfEntity> list);

    void showDownloadProgress(String uuid,int downloadProgressbar,String img_url);
}
