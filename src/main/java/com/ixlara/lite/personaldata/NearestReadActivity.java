package com.ixlara.lite.personaldata;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.bean.BookReadEntity;
import com.ixlara.lite.personaldata.adapter.NearBookAdapter;
import com.ixlara.lite.personaldata.presenter.impl.ReadHistoryPresenterImpl;
import com.ixlara.lite.personaldata.view.ReadView;
import com.ixlara.lite.util.SqlBuilder;
import com.ixlara.lite.widget.BookCoverView;

import java.util.ArrayList;

/**
 * 最近阅读
 */
public class NearestReadActivity extends IMreadActivity implements ReadView, LoadingViewCallBack, OnRefreshListener, OnLoadMoreListener {

    SwipeToLoadLayout swipeLayout;
    SwipeMenuRecyclerView swipeTarget;
    DatabaseManager database;
    ReadHistoryPresenterImpl presenter;
    NearBookAdapter adapter;
    int pageIndex = 1;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.nearest_read);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout);
        swipeTarget = (SwipeMenuRecyclerView) findViewById(R.id.swipe_target);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        database = DatabaseManager.create(this, "imread.db");
        presenter = new ReadHistoryPresenterImpl(database, this, this);
        showLoading(null);
        presenter.fristLoad();
    }

    @Override
    public void showList(ArrayList<BookReadEntity> list) {
        hideLoading();
        adapter = new NearBookAdapter(list, true, this, this);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void refreshList(ArrayList<BookReadEntity> list) {
        swipeLayout.setRefreshing(false);
        pageIndex = 1;
        showList(list);
    }

    @Override
    public void loadMoreList(int startIndex, ArrayList<BookReadEntity> list) {
        swipeLayout.setLoadingMore(false);
        if (list.size() == 0) {
            pageIndex--;
        } else if (adapter != null) {
            adapter.addData(list);
        }
    }

    @Override
    public void onItemClicked(BookCoverView bookCoverView, BookReadEntity data) {
        presenter.startRead(data, bookCoverView);
    }

    @Override
    public void onDeleteItemClick(String contentId) {
        presenter.deleteService(contentId);
        database.deleteByWhere(BookReadEntity.class, SqlBuilder.sqlWhereWithContentId(contentId));
        adapter.removeData(contentId);
    }

    @Override
    public void onFileDelete(String filePath) {
        presenter.refreshData();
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

    /**
     * 没有阅读记录时去书城
     */
    @Override
    public void onEmptyCallBack() {
        setResult(RESULT_OK, new Intent().putExtra("intent_back", 436));
        finishActivity();
    }

    @Override
    public void onErrorCallBack() {
        presenter.fristLoad();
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
        return R.layout.activity_nearest_read;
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
