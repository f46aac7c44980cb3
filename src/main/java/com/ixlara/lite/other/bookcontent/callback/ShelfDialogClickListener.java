/*
 * Handles a shelf dialog click: saves a checked checkbox to AdHelper, clears the add-shelf flag,
 * dismisses the dialog and finishes the presenter's context, which must be an Activity.
 */
package com.ixlara.lite.other.bookcontent.callback;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.AppCompatCheckBox;

import com.ixlara.lite.util.AdHelper;

final class ShelfDialogClickListener implements DialogInterface.OnClickListener {

    final BookContentPresenterImpl presenter;
    final AppCompatCheckBox checkBox;

    ShelfDialogClickListener(BookContentPresenterImpl presenter, AppCompatCheckBox checkBox) {
        this.presenter = presenter;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An unchecked box leaves the stored dismiss setting as it was.
        if (checkBox.isChecked()) {
            AdHelper.setDismissShelfDialog(true);
        }
        AdHelper.setNeedAddShelf(false);
        dialog.dismiss();
        ((Activity) presenter.context).finish();
    }
}
