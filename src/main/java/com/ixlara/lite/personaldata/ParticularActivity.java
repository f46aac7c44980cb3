package com.ixlara.lite.personaldata;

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
import com.ixlara.lite.bean.ParticularEntity;
import com.ixlara.lite.personaldata.adapter.ParticularAdapter;
import com.ixlara.lite.personaldata.presenter.impl.ParticularPresenterImpl;
import com.ixlara.lite.personaldata.view.ParticularView;

import java.util.ArrayList;

/**
 * 艾豆明细
 */
public class ParticularActivity extends IMreadActivity implements ParticularView, LoadingViewCallBack, OnRefreshListener, OnLoadMoreListener {

    SwipeToLoadLayout swipeLayout;
    SwipeMenuRecyclerView swipeTarget;
    ParticularPresenterImpl presenter;
    ParticularAdapter adapter;
    int pageIndex = 1;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.particular_title);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout);
        swipeTarget = (SwipeMenuRecyclerView) findViewById(R.id.swipe_target);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        presenter = new ParticularPresenterImpl(this, this);
        presenter.fristLoad();
    }

    @Override
    public void showList(ArrayList<ParticularEntity> list) {
        adapter = new ParticularAdapter(this, list, false);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void refreshList(ArrayList<ParticularEntity> list) {
        swipeLayout.setRefreshing(false);
        pageIndex = 1;
        showList(list);
    }

    @Override
    public void loadMoreList(int startIndex, ArrayList<ParticularEntity> list) {
        swipeLayout.setLoadingMore(false);
        if (list.size() == 0) {
            pageIndex--;
        } else if (adapter != null) {
            adapter.addData(list);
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
    public void onEmptyCallBack() {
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
        return R.layout.activity_particular;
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
