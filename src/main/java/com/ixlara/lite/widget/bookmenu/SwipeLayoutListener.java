package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;

/**
 * 目录、书签列表的下拉刷新和上拉加载，交给 BookMenuWidget 并告诉它是哪个列表
 */
final class SwipeLayoutListener implements OnRefreshListener, OnLoadMoreListener {

    final BookMenuWidget widget;
    final View swipeLayout;

    SwipeLayoutListener(BookMenuWidget widget, View swipeLayout) {
        this.widget = widget;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void onRefresh() {
        widget.onRefresh(swipeLayout);
    }

    @Override
    public void onLoadMore() {
        widget.onLoadMore(swipeLayout);
    }
}
