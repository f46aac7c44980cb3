/*
 * Click handler for a BoughtBookAdapter row's delete control: on click it passes only the
 * ContentEntity's content id, not the entity itself, to the ContentView's delete callback.
 */
package com.ixlara.lite.personaldata.adapter;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.personaldata.view.ContentView;

final class BoughtBookDeleteListener extends OnRetryListener {

    private final BoughtBookAdapter$ViewHolder holder;
    private final ContentView listener;
    private final ContentEntity entity;

    BoughtBookDeleteListener(BoughtBookAdapter$ViewHolder holder, ContentView listener, ContentEntity entity) {
        this.holder = holder;
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public final void onClickEffective(View widget) {
        listener.onDeleteItemClick(entity.getContent_id());
    }
}
