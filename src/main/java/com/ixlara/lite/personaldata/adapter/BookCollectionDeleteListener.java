/*
 * Click handler for a book-collection row's delete control: on click it passes the entity's sheet
 * id to the delete callback of the holder's base view.
 */
package com.ixlara.lite.personaldata.adapter;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.bean.BookListEntity;

final class BookCollectionDeleteListener extends OnRetryListener {

    private final BookCollectionAdapter$ViewHolder holder;
    private final BookListEntity entity;

    BookCollectionDeleteListener(BookCollectionAdapter$ViewHolder holder, BookListEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClickEffective(View widget) {
        holder.getBaseView().onDeleteItemClick(entity.getSheet_id());
    }
}
