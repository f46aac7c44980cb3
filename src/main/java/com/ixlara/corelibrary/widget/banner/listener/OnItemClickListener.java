package com.ixlara.corelibrary.widget.banner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
