/*
 * Callbacks through which the book detail screen is driven: the main detail data with related
 * content, a finished database save, the start-reading and added-to-shelf states, and download
 * progress for a given book id.
 */
package com.ixlara.lite.other.bookdetail.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;

/**
 * 书籍详情
 * 功能：书籍详情界面
 */
public interface BookDetailView extends BookContentView {

    void initMainView(BookDetailEntity bookDetail, ArrayList<ContentEntity> contentEntities);

    void saveDataBaseSuccess();

    void showStartReadStatus();

    void showAddShelfSuccess();

    void showDownloadProgress(String book_id, int progress);

}
