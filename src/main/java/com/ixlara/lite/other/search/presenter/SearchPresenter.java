/*
 * Declares the search screen's presenter operations. Hot search and keyword search each have a
 * first-load, refresh and load-more form, and the search history stored on the device can be read,
 * added to or cleared.
 */
package com.ixlara.lite.other.search.presenter;

import com.ixlara.lite.base.Startable;

/**
 * Presenter - Search
 *
 */
public interface SearchPresenter extends Startable {

    void refreshHotSearch(int blockId, int size);//刷新热门搜索

    void loadmoreHotSearch(int startPage, int blockId, int size);//加载更多热门搜索

    void getHotSearch(int blockId, int size);//查询热门搜索

    void getSearchHistory();//查询搜索历史

    /**
     * In SearchPresenterImpl the keyword given here is kept and reused by refreshKeySearch and
     * loadmoreKeySearch.
     */
    void initKeySearch(String keyWord);//查询关键字搜索

    void refreshKeySearch();//刷新关键字搜索

    void loadmoreKeySearch(int startPage);//加载更多关键字搜索

    void addSearchKey(String keyWord);//添加搜索关键字

    void clearSearchKey();//清空搜索记录
}
