package com.ixlara.lite.discovery.presenter;

import com.ixlara.lite.bean.BookListEntity;
import com.ixlara.lite.bean.ContentEntity;

/**
 * 书单详情：书单的书籍和收藏状态
 */
public interface BookListPresenter {

    void firstLoad();

    void refreshData();

    void loadmoreData(int page);

    void setCollStatusWithNet();

    void setCollStatus(int coll);

    String getSheetId();

    ContentEntity getheaderentity(BookListEntity entity);
}
