/*
 * Plain click listener for a bookmark row's delete control; on click it hands the bookmark entity
 * and its list position to the BookMarkView's delete callback.
 */
package com.ixlara.lite.personaldata.adapter;

import android.view.View;

import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.personaldata.view.BookMarkView;

final class BookmarkDeleteListener implements View.OnClickListener {

    private final BookmarkAdapter$ViewHolder holder;
    private final BookMarkView listener;
    private final BookMarkEntity entity;
    private final int position;

    BookmarkDeleteListener(BookmarkAdapter$ViewHolder holder, BookMarkView listener, BookMarkEntity entity, int position) {
        this.holder = holder;
        this.listener = listener;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The position is the one fixed at construction; it is not read again from the holder at
        // click time.
        listener.onDeleteClick(entity, position);
    }
}
