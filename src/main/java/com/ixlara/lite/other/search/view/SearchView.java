package com.ixlara.lite.other.search.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.SearchKeywordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * View - Search
 *
 */
public interface SearchView extends BookContentView {

    void showHotSearchList(int page, ArrayList<BlockEntity> list);

    void refreshHotSearchList(int page, ArrayList<BlockEntity> list);

    void loadMoreHotSearchList(int page, int pageSize, ArrayList<BlockEntity> list);

    void showKeySearchList(ArrayList<ContentEntity> list);

    void refreshKeySearchList(ArrayList<ContentEntity> list);

    void showMoreKeySearchList(int page, ArrayList<ContentEntity> list);

    void showHistoryList(List<SearchKeywordEntity> list);

    void emptyData();
}
