package com.ixlara.corelibrary.widget.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
