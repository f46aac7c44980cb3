/*
 * Click handler for a BoughtBookAdapter row: on click it passes the row's ContentEntity and
 * imgBookCover view to the ContentView's style-item callback, with 0 for all three leading int
 * arguments, so no list position is sent.
 */
package com.ixlara.lite.personaldata.adapter;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.personaldata.view.ContentView;

final class BoughtBookItemClickListener extends OnRetryListener {

    private final BoughtBookAdapter$ViewHolder holder;
    private final ContentView listener;
    private final ContentEntity entity;

    BoughtBookItemClickListener(BoughtBookAdapter$ViewHolder holder, ContentView listener, ContentEntity entity) {
        this.holder = holder;
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public final void onClickEffective(View widget) {
        listener.onStyleItemClick(0, 0, 0, entity, holder.imgBookCover);
    }
}
