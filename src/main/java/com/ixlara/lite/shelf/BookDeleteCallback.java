/*
 * Deletion callback that ShelfFragment.gotoDetail hands to the local-book detail dialog. It
 * removes the reported book through AdHelper, then has the fragment drop the item and AI records
 * for the entity captured at construction.
 */
package com.ixlara.lite.shelf;

import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.FileDeleteListener;

final class BookDeleteCallback implements FileDeleteListener {

    final ShelfFragment fragment;
    final BookShelfEntity entity;

    BookDeleteCallback(ShelfFragment fragment, BookShelfEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public final void onFileDelete(String contentId) {
        AdHelper.deleteShelfBook(true, contentId);
        // The fragment gets the captured entity's content id, not the contentId argument passed to
        // AdHelper.
        fragment.onDialogFileDelete(entity.getContent_id());
    }
}
