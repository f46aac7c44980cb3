package com.ixlara.corelibrary.widget.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
