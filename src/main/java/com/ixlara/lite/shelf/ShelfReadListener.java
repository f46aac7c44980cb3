/*
 * Set on the cover view by onItemClick; startRead opens the current book through gotoRead(false),
 * which saves no auto-pay info.
 */
package com.ixlara.lite.shelf;

import com.ixlara.lite.widget.ReadStartCallback;

final class ShelfReadListener implements ReadStartCallback {

    final ShelfFragment fragment;

    ShelfReadListener(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void startRead() {
        fragment.gotoRead(false);
    }
}
