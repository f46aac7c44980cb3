package com.ixlara.lite.widget.bookmenu.view;

import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.bean.CatalogEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读菜单里的目录和书签
 */
public interface BookMenuView {

    void showBookMarks(List<BookMarkEntity> bookMarkEntities);

    void showBookMarksEmptyView();

    void showMoreBookMarks(List<BookMarkEntity> bookMarkEntities);

    void showRefreshBookMarks(List<BookMarkEntity> bookMarkEntities);

    void showCatalogs(ArrayList<CatalogEntity> catalogEntities, int totalPage);

    void showCatalogsEmptyView(int totalPage);

    void showMoreNextCatalogs(ArrayList<CatalogEntity> catalogEntities, int totalPage);

    void showMorePreCatalogs(ArrayList<CatalogEntity> catalogEntities, int totalPage);

    void showRefreshCatalogs(ArrayList<CatalogEntity> catalogEntities, int totalPage);
}
