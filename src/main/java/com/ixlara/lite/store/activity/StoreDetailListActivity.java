package com.ixlara.lite.store.activity;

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
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.base.adapter.BaseSingleImgBookAdapter;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.LongRecommendEntity;
import com.ixlara.lite.store.view.StoreListView;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.ApiUrls;

import java.util.ArrayList;

/**
 * 书城栏目的"更多"：一个栏目的全部书籍
 */
public class StoreDetailListActivity extends IMreadActivity implements StoreListView, LoadingViewCallBack, OnRefreshListener, OnLoadMoreListener {

    SwipeToLoadLayout swipeLayout;
    SwipeMenuRecyclerView swipeTarget;
    BaseSingleImgBookAdapter adapter;
    int pageId;
    int blockId;
    int pageIndex = 1;

    @Override
    protected void initView() {
        pageId = getIntent().getIntExtra("intent_page_id", 0);
        blockId = getIntent().getIntExtra("intent_block_id", 0);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_title"))) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("intent_title"));
        }
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout);
        swipeTarget = (SwipeMenuRecyclerView) findViewById(R.id.swipe_target);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        firstLoad();
    }

    /**
     * 加载一页：0 首次加载，1 刷新，2 加载更多
     */
    void loadPage(int page, int loadType) {
        HttpFactory.getInstance().get(getClass().getCanonicalName(), pageUrl(page),
                loadType, null, ApiUrls.getMapHeaders(null), new StoreDetailListCallback(this, page));
    }

    protected String pageUrl(int page) {
        return ApiUrls.ContentUrl(blockId, pageId, 10, page, getIntent().getStringExtra("intent_spm"), getIntent().getStringExtra("intent_scm"));
    }

    void firstLoad() {
        showLoading(null);
        loadPage(1, 0);
    }

    @Override
    public void showList(int page, LongRecommendEntity longRecommend, ArrayList<ContentEntity> list) {
        adapter = new BaseSingleImgBookAdapter(pageId, list, longRecommend, false, this);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void refreshList(int page, LongRecommendEntity longRecommend, ArrayList<ContentEntity> list) {
        swipeLayout.setRefreshing(false);
        pageIndex = 1;
        showList(page, longRecommend, list);
    }

    @Override
    public void loadMoreList(int page, int pageId, LongRecommendEntity longRecommend, ArrayList<ContentEntity> list) {
        swipeLayout.setLoadingMore(false);
        if (list.size() == 0) {
            pageIndex--;
        } else if (adapter != null) {
            adapter.addData(list);
        }
    }

    @Override
    public void onRefresh() {
        loadPage(1, 1);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadPage(pageIndex, 2);
    }

    @Override
    public void onStyleItemClick(int type, int subType, int actionId, ContentEntity data, View view) {
        ActivityNavigator.navigatorForContentView(this, type, subType, actionId, data, view);
    }

    @Override
    public void onEmptyCallBack() {
        firstLoad();
    }

    @Override
    public void onErrorCallBack() {
        firstLoad();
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
        return R.layout.activity_store_detail_list;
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
