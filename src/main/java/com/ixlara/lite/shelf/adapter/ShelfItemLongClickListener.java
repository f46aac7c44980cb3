package com.ixlara.lite.shelf.adapter;

import android.view.View;

import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.shelf.view.BookShelfView;

/**
 * 书架上一本书的长按：进入编辑模式
 */
final class ShelfItemLongClickListener implements View.OnLongClickListener {
    private final BookShelfView view;
    private final BookShelfEntity entity;

    ShelfItemLongClickListener(BookShelfView view, BookShelfEntity entity) {
        this.view = view;
        this.entity = entity;
    }

    @Override
    public final boolean onLongClick(View v) {
        view.onCustomLongClick(entity.getContent_id());
        return true;
    }
}
