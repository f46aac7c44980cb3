package com.ixlara.corelibrary.widget.swipemenu.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * SwipeAdapter 的列表项
 */
public class SwipeViewHolder extends RecyclerView.ViewHolder {

    /** 列表项的视图 */
    protected final View mView;

    public SwipeViewHolder(View itemView) {
        super(itemView);
        mView = itemView;
    }
}
