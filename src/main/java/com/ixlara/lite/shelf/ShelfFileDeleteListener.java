/*
 * Deletion callback that gotoRead passes to BookOpener; it hides the dialog gotoRead showed,
 * removes the book through AdHelper, then drops it from the fragment.
 */
package com.ixlara.lite.shelf;

import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.FileDeleteListener;

final class ShelfFileDeleteListener implements FileDeleteListener {
    final ShelfFragment fragment;

    ShelfFileDeleteListener(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFileDelete(String contentId) {
        fragment.hideTransLoadingDialog();
        AdHelper.deleteShelfBook(true, contentId);
        fragment.onDialogFileDelete(contentId);
    }
}
