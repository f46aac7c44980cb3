package com.ixlara.lite.comments;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.comments.adapter.CommentsAdapter;
import com.ixlara.lite.comments.bean.CommentsBean;
import com.ixlara.lite.comments.presenter.CommentsListView;
import com.ixlara.lite.comments.presenter2.CommentsListPresenter;
import com.ixlara.lite.comments.view.CommentsView;
import com.ixlara.lite.util.logininterceptor.LoginInterceptor;
import com.ixlara.lite.widget.FloatingItemDecoration;

import java.util.ArrayList;
import java.util.Map;

/**
 * 评论列表：热门和全部评论，点赞、回复、举报、删除，写评论
 */
public class CommentsListActivity extends IMreadActivity implements CommentsView, LoadingViewCallBack, OnRefreshListener, OnLoadMoreListener {

    SwipeToLoadLayout swipeLayout;
    SwipeMenuRecyclerView swipeTarget;
    CommentsListView presenter;
    CommentsAdapter adapter;
    FloatingItemDecoration decoration;
    ArrayList<CommentsBean.ContentBean> comments = new ArrayList<>();

    boolean loadMoreEnabled = true;
    String contentId;
    String type;
    String intentComments;
    String resource;
    int pageIndex = 1;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.comments_title);
        contentId = getIntent().getStringExtra("content_id");
        type = getIntent().getStringExtra("intent_type");
        intentComments = getIntent().getStringExtra("intent_comments");
        resource = getIntent().getStringExtra("intent_resource");
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout);
        swipeTarget = (SwipeMenuRecyclerView) findViewById(R.id.swipe_target);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        findViewById(R.id.comments_write).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeComment();
            }
        });
        presenter = new CommentsListPresenter(this, this);
        new Handler().post(new LoadDataRunnable(this));
    }

    static void prepareFirstLoad(CommentsListActivity activity) {
        activity.pageIndex = 1;
        activity.showLoading(null);
    }

    void writeComment() {
        Bundle bundle = new Bundle();
        bundle.putString("content_id", contentId);
        bundle.putString("intent_type", type);
        bundle.putString("intent_comments", "");
        bundle.putString("intent_resource", resource);
        LoginInterceptor.interceptor(this, CommentsEditActivity.class.getName(), bundle, 440);
    }

    void scrollToPosition(int position) {
        swipeTarget.scrollToPosition(position);
    }

    @Override
    public void showList(int currentPage, ArrayList<CommentsBean.ContentBean> list, int hotPosition, Map<Integer, String> sectionTitles) {
        comments = list;
        adapter = new CommentsAdapter(this, list, false, this, type, contentId, resource);
        if (decoration != null) {
            swipeTarget.removeItemDecoration(decoration);
        }
        decoration = new FloatingItemDecoration((int) getResources().getDimension(R.dimen.dimen_24dp),
                getResources().getColor(IMReadApplication.isDarkTheme ? R.color.font_color_dark : R.color.font_color),
                getResources().getDimension(R.dimen.dimen_14dp));
        decoration.setKeys(sectionTitles);
        swipeTarget.addItemDecoration(decoration);
        swipeTarget.setAdapter(adapter);
        new Handler().post(new PositionRunnable(this, hotPosition));
    }

    @Override
    public void refreshList(int currentPage, ArrayList<CommentsBean.ContentBean> list, Map<Integer, String> sectionTitles) {
        swipeLayout.setRefreshing(false);
        pageIndex = 1;
        showList(currentPage, list, 0, sectionTitles);
    }

    @Override
    public void loadMoreList(int currentPage, ArrayList<CommentsBean.ContentBean> list) {
        swipeLayout.setLoadingMore(false);
        if (list.size() == 0) {
            pageIndex--;
        } else if (adapter != null) {
            comments.addAll(list);
            adapter.addData(list);
        }
    }

    @Override
    public void report(String reportType, String commentId) {
        presenter.report(reportType, commentId);
    }

    @Override
    public void zanData(boolean isZan, String id, int position) {
        presenter.ZanMethods(isZan, id, position);
    }

    @Override
    public void zanSuccess(boolean isZan, String id, int position) {
        for (CommentsBean.ContentBean bean : comments) {
            if (bean.getId().equals(id)) {
                bean.setIs_great(isZan ? 1 : 0);
                bean.setGreat_num(bean.getGreat_num() + (isZan ? 1 : -1));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void delComments(CommentsBean.ContentBean bean, int parentPos, int pos) {
        presenter.delComments(bean, parentPos, pos);
    }

    @Override
    public void delCommentsSuccess(CommentsBean.ContentBean bean, int parentPosition, int position) {
        adapter.notifyDataChange(bean, decoration);
    }

    @Override
    public void actionEventBroadCast(int action, String data) {
        super.actionEventBroadCast(action, data);
        if (action == 5 || action == 6) {
            presenter.refreshData();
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
        writeComment();
    }

    @Override
    public void onErrorCallBack() {
        new Handler().post(new LoadDataRunnable(this));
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
        return R.layout.activity_comments_list;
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
