/*
 * Click handler for a book card. It forwards a reduced copy of the bound entity, together with its
 * position and the cover view, to BookContentView.onStyleItemClick.
 */
package com.ixlara.lite.other.bookdetail.adapter;

import android.view.View;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.ContentEntity;

final class ReadsItemClickListener implements View.OnClickListener {

    final ReadsViewHolder holder;
    final ContentEntity entity;
    final BookContentView listener;
    final int position;

    ReadsItemClickListener(final ReadsViewHolder holder, final ContentEntity entity, final BookContentView listener, final int position) {
        this.holder = holder;
        this.entity = entity;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // Only type, content id and name are copied into the new entity, and its other fields keep
        // their defaults. The two leading zeros are passed as they stand.
        ContentEntity entityNew = new ContentEntity();
        entityNew.setType(entity.getType());
        entityNew.setContent_id(entity.getContent_id());
        entityNew.setName(entity.getName());
        listener.onStyleItemClick(0, 0, position, entityNew, holder.bookIcon);
    }
}
