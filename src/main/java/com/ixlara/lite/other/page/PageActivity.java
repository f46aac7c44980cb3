package com.ixlara.lite.other.page;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.other.page.presenter.PagePresenter;
import com.ixlara.lite.other.page.presenter.impl.PagePresenterImpl;
import com.ixlara.lite.other.page.view.PageView;
import com.ixlara.lite.store.adapter.StoreStyleAdapter;
import com.ixlara.lite.util.ActivityNavigator;

import java.util.ArrayList;

/**
 * 专区页面：一个页面的栏目
 */
public class PageActivity extends IMreadActivity implements PageView, LoadingViewCallBack, OnRefreshListener, OnLoadMoreListener {

    SwipeToLoadLayout swipeLayout;
    SwipeMenuRecyclerView swipeTarget;
    PagePresenter presenter;
    StoreStyleAdapter adapter;
    int pageId;
    int pageIndex = 1;

    @Override
    protected void initView() {
        pageId = getIntent().getIntExtra("intent_page_id", 0);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_title"))) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("intent_title"));
        }
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout);
        swipeTarget = (SwipeMenuRecyclerView) findViewById(R.id.swipe_target);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        presenter = new PagePresenterImpl(this, this, getClass().getCanonicalName(), pageId, 10);
        presenter.firstLoad();
    }

    @Override
    public void showList(ArrayList<BlockEntity> list, String name) {
        if (!TextUtils.isEmpty(name)) {
            getSupportActionBar().setTitle(name);
        }
        adapter = new StoreStyleAdapter(this, list, pageId, this);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void refreshList(ArrayList<BlockEntity> list, String name) {
        swipeLayout.setRefreshing(false);
        pageIndex = 1;
        showList(list, name);
    }

    @Override
    public void loadMoreList(int page, ArrayList<BlockEntity> list) {
        swipeLayout.setLoadingMore(false);
        if (list.size() == 0) {
            pageIndex--;
        } else if (adapter != null) {
            adapter.loadMore(list);
        }
    }

    @Override
    public void onRefresh() {
        presenter.refreshData();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        presenter.loadmoreData(pageIndex);
    }

    @Override
    public void onStyleItemClick(int type, int subType, int actionId, ContentEntity data, View view) {
        ActivityNavigator.navigatorForContentView(this, type, subType, actionId, data, view);
    }

    @Override
    public void onStyleTitleClick(int offset, BlockEntity block) {
        ActivityNavigator.navigatorForTitleView(this, pageId, block);
    }

    @Override
    public void onEmptyCallBack() {
        presenter.firstLoad();
    }

    @Override
    public void onErrorCallBack() {
        presenter.firstLoad();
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
        return R.layout.activity_page;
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
