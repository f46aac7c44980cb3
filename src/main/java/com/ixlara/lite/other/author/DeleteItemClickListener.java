/*
 * Click handler for an author-list row's delete control. It passes the row entity's content id to
 * the view's onDeleteItemClick, and as an OnRetryListener it acts in onClickEffective.
 */
package com.ixlara.lite.other.author;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.bean.ContentEntity;

/** delete item点击 **/
final class DeleteItemClickListener extends OnRetryListener {
    final AuthorAdapter.ViewHolder holder;
    final AuthorListView view;
    final ContentEntity entity;

    DeleteItemClickListener(AuthorAdapter.ViewHolder holder, AuthorListView view, ContentEntity entity) {
        this.holder = holder;
        this.view = view;
        this.entity = entity;
    }

    @Override
    public void onClickEffective(View v) {
        view.onDeleteItemClick(entity.getContent_id());
    }
}
