/*
 * Asks the widget's presenter to load the catalog for the widget's current book at the position
 * captured when this listener was built.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

final class CatalogClickListener implements View.OnClickListener {
    final BookMenuWidget widget;
    final int position;

    CatalogClickListener(BookMenuWidget widget, int position) {
        this.widget = widget;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.widget.presenter.initCatalogs(this.widget.bookId, this.position);
    }
}
