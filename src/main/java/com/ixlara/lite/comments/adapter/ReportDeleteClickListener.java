/*
 * Handles the popup entry whose label reads either report or delete. It closes the popup, then
 * compares the label with the localized strings to open either the report dialog or a delete
 * confirmation dialog wired to DeleteConfirmListener.
 */
package com.ixlara.lite.comments.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.R;
import com.ixlara.lite.comments.bean.CommentsBean.ContentBean;
import com.ixlara.lite.widget.dialog.CustomDialog;

final class ReportDeleteClickListener extends OnRetryListener {

    /**
     * 举报和删除
     */

    final ContentBean bean;
    final CommentsAdapter adapter;
    final int position;
    /**
     * Passed on unchanged with position to delComments once deletion is confirmed.
     */
    final int subPosition;
    final TextView view;

    ReportDeleteClickListener(CommentsAdapter ad, TextView tv, ContentBean bean, int position, int subPosition) {
        adapter = ad;
        view = tv;
        this.bean = bean;
        this.position = position;
        this.subPosition = subPosition;
    }

    @Override
    public final void onClickEffective(View v) {
        adapter.popupWindowHelper.dismiss();
        // The choice depends only on the label text, so the menu must set it to exactly
        // R.string.report or R.string.delete. Any other text only dismisses the popup.
        if (view.getText().toString().equals(adapter.mContext.getResources().getString(R.string.report))) {
            adapter.showReportDialog(bean.getId());
        } else if (view.getText().toString().equals(adapter.mContext.getResources().getString(R.string.delete))) {
            // The dialog is not cancelable, and its cancel button has no listener. Only the sure
            // button runs DeleteConfirmListener, which reads this listener's bean, position and
            // subPosition.
            new CustomDialog.Builder(adapter.mContext)
                    .setTitle(adapter.mContext.getResources().getString(R.string.del_comments))
                    .setCancelable(false)
                    .setNegativeButton(adapter.mContext.getResources().getString(R.string.cancel), null)
                    .setPositiveButton(adapter.mContext.getResources().getString(R.string.sure), new DeleteConfirmListener(this))
                    .create().show();
        }

    }
}
