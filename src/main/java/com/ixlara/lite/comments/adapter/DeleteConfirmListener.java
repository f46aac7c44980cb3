/*
 * Positive button of the delete confirmation dialog built by ReportDeleteClickListener. It closes
 * the dialog and sends that listener's bean, position and subPosition to the view's delComments.
 */
package com.ixlara.lite.comments.adapter;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    /**
     * 删除对话框的确认按钮
     */

    final ReportDeleteClickListener owner;

    DeleteConfirmListener(ReportDeleteClickListener o) {
        owner = o;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.adapter.mBaseView.delComments(owner.bean, owner.position, owner.subPosition);
    }
}
