package com.ixlara.lite.other.author;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.config.AppConfig;
import com.ixlara.lite.util.ActivityNavigator;

import java.util.ArrayList;

/**
 * 作者的其他书籍
 */
public class AuthorActivty extends IMreadActivity implements AuthorListView, LoadingViewCallBack, OnRefreshListener, OnLoadMoreListener {

    SwipeToLoadLayout swipeLayout;
    SwipeMenuRecyclerView swipeTarget;
    AuthorListPresenter presenter;
    AuthorAdapter adapter;
    String author;
    int pageIndex = 1;

    @Override
    protected void initView() {
        author = getIntent().getStringExtra(AppConfig.authorNameKey);
        getSupportActionBar().setTitle(author);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout);
        swipeTarget = (SwipeMenuRecyclerView) findViewById(R.id.swipe_target);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        presenter = new AuthorListPresenterImpl(this, this);
        presenter.fristLoad(author);
    }

    @Override
    public void showList(ArrayList<ContentEntity> list) {
        adapter = new AuthorAdapter(list, this);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void refreshList(ArrayList<ContentEntity> list) {
        swipeLayout.setRefreshing(false);
        pageIndex = 1;
        showList(list);
    }

    @Override
    public void loadMoreList(int pageSize, ArrayList<ContentEntity> list) {
        swipeLayout.setLoadingMore(false);
        if (list.size() == 0) {
            pageIndex--;
        } else if (adapter != null) {
            adapter.addData(list);
        }
    }

    @Override
    public void onStyleItemClick(int type, int subType, int actionId, ContentEntity data, View view) {
        ActivityNavigator.navigatorForContentView(this, type, subType, actionId, data, view);
    }

    @Override
    public void onDeleteItemClick(String contentId) {
        adapter.removeData(contentId);
    }

    @Override
    public void onRefresh() {
        presenter.refreshData(author);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        presenter.loadmoreData(author, pageIndex);
    }

    @Override
    public void onEmptyCallBack() {
        finishActivity();
    }

    @Override
    public void onErrorCallBack() {
        presenter.fristLoad(author);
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
        return R.layout.activity_author;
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
