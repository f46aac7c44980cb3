/*
 * Click handler for a bookmark row: on click it tells the BookMarkView which BookMarkEntity was
 * chosen and passes the row holder's bookCoverView along with it.
 */
package com.ixlara.lite.personaldata.adapter;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.personaldata.view.BookMarkView;

final class BookmarkItemClickListener extends OnRetryListener {

    private final BookmarkAdapter$ViewHolder holder;
    private final BookMarkView listener;
    private final BookMarkEntity entity;

    BookmarkItemClickListener(BookmarkAdapter$ViewHolder holder, BookMarkView listener, BookMarkEntity entity) {
        this.holder = holder;
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public final void onClickEffective(View widget) {
        listener.onItemClick(holder.bookCoverView, entity);
    }
}
