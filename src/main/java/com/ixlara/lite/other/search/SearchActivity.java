package com.ixlara.lite.other.search;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.base.adapter.BaseSingleImgBookAdapter;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.SearchKeywordEntity;
import com.ixlara.lite.other.search.adapter.SearchHistoryAdapter;
import com.ixlara.lite.other.search.presenter.SearchPresenter;
import com.ixlara.lite.other.search.presenter.impl.SearchPresenterImpl;
import com.ixlara.lite.other.search.view.SearchView;
import com.ixlara.lite.store.adapter.StoreStyleAdapter;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.widget.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：搜索历史、热门搜索和关键字搜索的结果
 */
public class SearchActivity extends IMreadActivity implements SearchView, LoadingViewCallBack, OnRefreshListener, OnLoadMoreListener {

    MaterialEditText searchView;
    RecyclerView historyList;
    SwipeToLoadLayout swipeLayout;
    SwipeMenuRecyclerView swipeTarget;
    SearchPresenter presenter;
    StoreStyleAdapter hotAdapter;
    BaseSingleImgBookAdapter resultAdapter;
    int pageId;
    int pageIndex = 1;
    boolean keySearch;

    @Override
    protected void initView() {
        pageId = getIntent().getIntExtra("intent_page_id", 0);
        searchView = (MaterialEditText) findViewById(R.id.search_view);
        historyList = (RecyclerView) findViewById(R.id.history_list);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout);
        swipeTarget = (SwipeMenuRecyclerView) findViewById(R.id.swipe_target);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        searchView.setOnEditorActionListener(this);
        presenter = new SearchPresenterImpl(this, this, getClass().getCanonicalName());
        String keyword = getIntent().getStringExtra("intent_H5");
        if (!TextUtils.isEmpty(keyword)) {
            searchView.setText(keyword);
            search(keyword);
        } else {
            presenter.getSearchHistory();
            presenter.getHotSearch(pageId, 10);
        }
    }

    void search(String keyword) {
        keySearch = true;
        pageIndex = 1;
        historyList.setVisibility(View.GONE);
        presenter.addSearchKey(keyword);
        presenter.initKeySearch(keyword);
    }

    @Override
    public void OnEditorActionEnter(TextView v, int actionId, KeyEvent event) {
        String keyword = searchView.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            search(keyword);
        }
    }

    @Override
    public void showHistoryList(List<SearchKeywordEntity> list) {
        historyList.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        historyList.setAdapter(new SearchHistoryAdapter(this, list, this, presenter));
    }

    @Override
    public void showHotSearchList(int page, ArrayList<BlockEntity> list) {
        hotAdapter = new StoreStyleAdapter(this, list, pageId, this);
        swipeTarget.setAdapter(hotAdapter);
    }

    @Override
    public void refreshHotSearchList(int page, ArrayList<BlockEntity> list) {
        swipeLayout.setRefreshing(false);
        showHotSearchList(page, list);
    }

    @Override
    public void loadMoreHotSearchList(int page, int pageSize, ArrayList<BlockEntity> list) {
        swipeLayout.setLoadingMore(false);
        if (hotAdapter != null) {
            hotAdapter.loadMore(list);
        }
    }

    @Override
    public void showKeySearchList(ArrayList<ContentEntity> list) {
        resultAdapter = new BaseSingleImgBookAdapter(pageId, list, null, false, this);
        swipeTarget.setAdapter(resultAdapter);
    }

    @Override
    public void refreshKeySearchList(ArrayList<ContentEntity> list) {
        swipeLayout.setRefreshing(false);
        showKeySearchList(list);
    }

    @Override
    public void showMoreKeySearchList(int page, ArrayList<ContentEntity> list) {
        swipeLayout.setLoadingMore(false);
        if (list.size() == 0) {
            pageIndex--;
        } else if (resultAdapter != null) {
            resultAdapter.addData(list);
        }
    }

    @Override
    public void emptyData() {
        swipeTarget.setAdapter(null);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        if (keySearch) {
            presenter.refreshKeySearch();
        } else {
            presenter.refreshHotSearch(pageId, 10);
        }
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        if (keySearch) {
            presenter.loadmoreKeySearch(pageIndex);
        } else {
            presenter.loadmoreHotSearch(pageIndex, pageId, 10);
        }
    }

    /**
     * 搜索历史和热搜词（type 3）再次搜索，其余打开对应页面
     */
    @Override
    public void onStyleItemClick(int type, int subType, int actionId, ContentEntity data, View view) {
        if (data.getType() == 3) {
            searchView.setText(data.getName());
            search(data.getName());
        } else {
            ActivityNavigator.navigatorForContentView(this, type, subType, actionId, data, view);
        }
    }

    @Override
    public void onEmptyCallBack() {
        finishActivity();
    }

    @Override
    public void onErrorCallBack() {
        onRefresh();
    }

    @Override
    protected View getLoadingTargetView() {
        if (swipeLayout == null) {
            swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout);
        }
        return swipeLayout;
    }

    @Override
    protected LoadingViewCallBack getLoadingViewCallBack() {
        return this;
    }

    @Override
    protected SwipeToLoadLayout setSwipeToLoadLayout() {
        return swipeLayout;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return (AppBarLayout) findViewById(R.id.appBarLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
