/*
 * Click handler for a NearBookAdapter row: on click it passes the row's bookCoverView and the
 * BookReadEntity captured at bind time to the ReadView's item-clicked callback.
 */
package com.ixlara.lite.personaldata.adapter;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.bean.BookReadEntity;
import com.ixlara.lite.personaldata.view.ReadView;

final class NearBookItemClickListener extends OnRetryListener {

    private final NearBookAdapter$ViewHolder holder;
    private final ReadView listener;
    private final BookReadEntity entity;

    NearBookItemClickListener(NearBookAdapter$ViewHolder holder, ReadView listener, BookReadEntity entity) {
        this.holder = holder;
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public final void onClickEffective(View widget) {
        listener.onItemClicked(holder.bookCoverView, entity);
    }
}
