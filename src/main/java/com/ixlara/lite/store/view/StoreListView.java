/*
 * Extends BookContentView with three callbacks, each taking a LongRecommendEntity alongside a
 * ContentEntity list. showList and loadMoreList also take a current page number, and loadMoreList
 * and refreshList also take a page id.
 */
package com.ixlara.lite.store.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.LongRecommendEntity;

import java.util.ArrayList;

public interface StoreListView extends BookContentView {

    void showList(int current_page, LongRecommendEntity mLongRecommendEntity, ArrayList<ContentEntity> mList);

    void loadMoreList(int current_page, int page_id, LongRecommendEntity mLongRecommendEntity, ArrayList<ContentEntity> mList);

    void refreshList(int page_id, LongRecommendEntity mLongRecommendEntity, ArrayList<ContentEntity> mList);
}
