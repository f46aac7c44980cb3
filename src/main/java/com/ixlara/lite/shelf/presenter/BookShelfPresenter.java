package com.ixlara.lite.shelf.presenter;

import com.ixlara.lite.bean.BookShelfEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 书架的presenter层
 */
public interface BookShelfPresenter {
    void firstLoadData();

    void refreshData();

    void deleteBookShelf(List<BookShelfEntity> list);

    void refreshPositionChapterName(String contentId);

    ArrayList<BookShelfEntity> changeSort(int sortType);

    void checkDataNum();
}
