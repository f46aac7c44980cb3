/*
 * Confirm button of the report dialog. It closes the dialog and sends the adapter's current
 * reportType and the stored content string to the view's report.
 */
package com.ixlara.lite.comments.adapter;

import android.content.DialogInterface;

 final class ReportConfirmListener implements DialogInterface.OnClickListener {

    /**
     * 举报对话框的确认按钮
     */

    final CommentsAdapter adapter;
    final String content;

    ReportConfirmListener(CommentsAdapter ad, String c) {
        adapter = ad;
        content = c;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // reportType is read at click time, so it holds whichever value the report-type option
        // listeners stored last.
        adapter.mBaseView.report(adapter.reportType, content);
    }
}
