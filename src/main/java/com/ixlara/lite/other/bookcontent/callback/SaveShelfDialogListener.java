/*
 * Handles a click on the save-to-shelf dialog: it records the user's choices in AdHelper, saves
 * the current reading state to the shelf and closes the reading activity.
 */
package com.ixlara.lite.other.bookcontent.callback;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.AppCompatCheckBox;

import com.ixlara.lite.util.AdHelper;
import com.ixlara.reader.widget.ReaderWidget;

/**
 * 保存到书架弹框点击事件
 *
 */
final class SaveShelfDialogListener implements DialogInterface.OnClickListener {

    final BookContentPresenterImpl presenter;
    final AppCompatCheckBox checkBox;
    final ReaderWidget readerWidget;

    SaveShelfDialogListener(BookContentPresenterImpl presenter, AppCompatCheckBox checkBox, ReaderWidget readerWidget) {
        this.presenter = presenter;
        this.checkBox = checkBox;
        this.readerWidget = readerWidget;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The "don't show again" checkbox only sets the flag when it is checked. An unchecked box
        // leaves any earlier setting as it was.
        if (checkBox.isChecked()) {
            AdHelper.setDismissShelfDialog(true);
        }
        AdHelper.setNeedAddShelf(true);
        dialog.dismiss();
        // The activity is finished only after the save call returns. The cast assumes the
        // presenter's context is an Activity.
        presenter.saveReadToShelf(readerWidget);
        ((Activity) presenter.context).finish();
    }
}
