package com.ixlara.lite.shelf.adapter;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.shelf.view.BookShelfView;
import com.ixlara.lite.shelf.viewholder.BookShelfStyleViewHolder;

/**
 * 书架上一本书的点击：编辑模式下选择，否则打开
 */
final class ShelfItemClickListener extends OnRetryListener {
    private final BookShelfStyleViewHolder holder;
    private final BookShelfView view;
    private final BookShelfEntity entity;
    private final int position;

    ShelfItemClickListener(BookShelfStyleViewHolder holder, BookShelfView view, BookShelfEntity entity, int position) {
        this.holder = holder;
        this.view = view;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public final void onClickEffective(View widget) {
        if (entity.isCheckShow()) {
            view.onCustomClick(entity.getContent_id());
        } else {
            view.onItemClick(holder.getBookCoverView(), entity, position);
        }
    }
}
