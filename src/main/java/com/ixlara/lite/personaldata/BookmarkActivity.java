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
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.personaldata.adapter.BookmarkAdapter;
import com.ixlara.lite.personaldata.presenter.impl.BookMarkPresenterImpl;
import com.ixlara.lite.personaldata.view.BookMarkView;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.SqlBuilder;
import com.ixlara.lite.widget.BookCoverView;

import java.util.List;

/**
 * 我的书签
 */
public class BookmarkActivity extends IMreadActivity implements BookMarkView, LoadingViewCallBack, OnRefreshListener, OnLoadMoreListener {

    SwipeToLoadLayout swipeLayout;
    SwipeMenuRecyclerView swipeTarget;
    DatabaseManager database;
    BookMarkPresenterImpl presenter;
    BookmarkAdapter adapter;
    int pageIndex = 1;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.my_bookmark);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout);
        swipeTarget = (SwipeMenuRecyclerView) findViewById(R.id.swipe_target);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        database = DatabaseManager.create(this, "imread.db");
        presenter = new BookMarkPresenterImpl(this, this);
        presenter.fristLoad();
    }

    @Override
    public void showList(List<BookMarkEntity> list) {
        adapter = new BookmarkAdapter(list, this);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void refreshList(List<BookMarkEntity> list) {
        pageIndex = 1;
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        if (list.size() == 0) {
            presenter.fristLoad();
        } else {
            showList(list);
        }
    }

    @Override
    public void loadMoreList(int startIndex, List<BookMarkEntity> list) {
        swipeLayout.setLoadingMore(false);
    }

    @Override
    public void onItemClick(BookCoverView bookCoverView, BookMarkEntity data) {
        presenter.startRead(data, bookCoverView);
    }

    @Override
    public void onDeleteClick(BookMarkEntity data, int position) {
        AdHelper.addOrDelBookMark(false, data);
        database.deleteByWhere(BookMarkEntity.class, SqlBuilder.sqlDelMarkInfo(data.getContent_id(), data.getChapter_id(),
                data.getChapter_offset(), data.getChapter_offset()));
        adapter.removeData(position);
        if (adapter.getItemCount() == 0) {
            presenter.fristLoad();
        }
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
     * 没有书签时去书架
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
        return R.layout.activity_bookmark;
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
