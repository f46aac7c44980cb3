/*
 * Drives the search screen with two sources: HTTP GETs sent through HttpFactory, and a local
 * "imread.db" database read and written through DatabaseManager. Each network request gets its own
 * HotSearchCallback or KeySearchCallback, and these update the SearchView through the
 * package-private view field. History calls update the view straight away. Keyword search
 * remembers the keyword from initKeySearch, so refreshKeySearch and loadmoreKeySearch depend on
 * initKeySearch having been called first.
 */
package com.ixlara.lite.other.search.presenter.impl;

import android.content.Context;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.bean.SearchKeywordEntity;
import com.ixlara.lite.other.search.presenter.SearchPresenter;
import com.ixlara.lite.other.search.view.SearchView;
import com.ixlara.lite.util.SqlBuilder;
import com.ixlara.lite.util.ApiUrls;

import java.util.List;

/**
 * Presenter - Search Impl
 *
 */
public final class SearchPresenterImpl implements SearchPresenter {

    private Context context;
    /**
     * Package-private so the callback classes in this package can update the view.
     */
    SearchView view;
    private String requestTag;
    // sqlite helper
    private DatabaseManager dbHelper;
    /**
     * Null until initKeySearch runs. A refresh or load more before that passes null to SearchUrl.
     */
    private String keyword;

    public SearchPresenterImpl(Context context, SearchView view, String requestTag) {
        // Fails fast, because every method and callback dereferences the view.
        if (view == null) {
            throw new RuntimeException(" must implement SearchView");
        }
        this.view = view;
        this.context = context;
        this.requestTag = requestTag;
        dbHelper = DatabaseManager.create(this.context, "imread.db");
    }

    /**
     * 添加搜索关键字
     *
     */
    @Override
    public final void addSearchKey(String keyword) {
        // Stores the trimmed keyword with the current time, so "  java " and "java" match the same
        // row. If that row exists, its time is updated instead of a second row being added. A null
        // keyword throws at trim.
        SearchKeywordEntity entity = new SearchKeywordEntity();
        entity.setKeyword(keyword.trim());
        entity.setTime(System.currentTimeMillis());
        if (dbHelper.checkDataExist(SearchKeywordEntity.class, SqlBuilder.sqlWhereWithKeyWord(keyword.trim()))) {
            dbHelper.update(entity, SqlBuilder.sqlWhereWithKeyWord(keyword.trim()));
        } else {
            dbHelper.save(entity);
        }
    }

    /**
     * 清空搜索记录
     *
     */
    @Override
    public final void clearSearchKey() {
        dbHelper.deleteAll(SearchKeywordEntity.class);
    }

    @Override
    public final void getHotSearch(int blockId, int size) {
        // Mode 0 is the only mode whose callbacks show the empty or error state, and the hot
        // callback hides loading in this mode.
        view.showLoading(null);
        loadHotSearchPage(blockId, size, 1, 0);
    }

    @Override
    public final void getSearchHistory() {
        // Rows come back ordered by their stored time through SqlBuilder.sqlOrderByTime(true), and
        // loading is hidden once they are shown.
        List<SearchKeywordEntity> keywordEntities = dbHelper.findAll(SearchKeywordEntity.class, SqlBuilder.sqlOrderByTime(true));
        view.showHistoryList(keywordEntities);
        view.hideLoading();
    }

    @Override
    public final void initKeySearch(String keyword) {
        view.showLoading(null);
        this.keyword = keyword;
        // The keyword is stored before the request so that later refresh and load-more calls
        // search the same term.
        loadKeySearchPage(this.keyword, 1, 0);
    }

    @Override
    public final void loadmoreHotSearch(int startPage, int blockId, int size) {
        loadHotSearchPage(blockId, size, startPage, 2);
    }

    @Override
    public final void loadmoreKeySearch(int startPage) {
        loadKeySearchPage(keyword, startPage, 2);
    }

    @Override
    public final void refreshHotSearch(int blockId, int size) {
        // Unlike getHotSearch, a refresh shows no loading indicator.
        loadHotSearchPage(blockId, size, 1, 1);
    }

    @Override
    public final void refreshKeySearch() {
        loadKeySearchPage(keyword, 1, 1);
    }

    // mode: 0 首次加载, 1 刷新, 2 加载更多
    private void loadHotSearchPage(int start, int size, int blockId, int mode) {
        // A new callback is created for every request, so its page values belong to that request
        // alone.
        HttpFactory.getInstance().get(requestTag, ApiUrls.PageUrl(start, size, blockId), mode, null, ApiUrls.getMapHeaders(null), new HotSearchCallback(this, start, blockId));
    }

    private void loadKeySearchPage(String key, int page, int mode) {
        // The callback keeps the requested page so that load-more results can be matched to it.
        HttpFactory.getInstance().get(requestTag, ApiUrls.SearchUrl(key, page),
                mode, null, ApiUrls.getMapHeaders(null), new KeySearchCallback(this, page));
    }

    /**
     * Does nothing. Loading starts only through the explicit get, init, refresh and load-more
     * calls.
     */
    @Override
    public final void start() {

    }
}
