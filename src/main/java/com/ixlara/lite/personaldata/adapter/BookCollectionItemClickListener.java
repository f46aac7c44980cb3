/*
 * Click handler for a book-collection row: on click it wraps the row's sheet id and content type
 * in a new ContentEntity and sends it to the holder's base view as a style-item click, along with
 * the holder's ltRankNew view.
 */
package com.ixlara.lite.personaldata.adapter;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.bean.BookListEntity;
import com.ixlara.lite.bean.ContentEntity;

final class BookCollectionItemClickListener extends OnRetryListener {

    private final BookCollectionAdapter$ViewHolder holder;
    private final BookListEntity entity;
    private final int position;

    BookCollectionItemClickListener(BookCollectionAdapter$ViewHolder holder, BookListEntity entity, int position) {
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public final void onClickEffective(View widget) {
        ContentEntity item = new ContentEntity();
        item.setContent_id(entity.getSheet_id());
        item.setType(entity.getContent_type());
        // The row position is stored as the item's locate value and is also passed as the third
        // callback argument; the first two arguments are always 0.
        item.setLocate(position);
        holder.getBaseView().onStyleItemClick(0, 0, position, item, holder.ltRankNew);
    }
}
