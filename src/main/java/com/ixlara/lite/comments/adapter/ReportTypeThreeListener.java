/*
 * Handler for the third of the four report-type options. A click marks the third option image
 * selected, clears the other three, and stores "3" in the adapter's reportType for
 * ReportConfirmListener to send.
 */
package com.ixlara.lite.comments.adapter;

import android.view.View;
import android.widget.ImageView;

 final class ReportTypeThreeListener implements View.OnClickListener {

    /**
     * 举报类型3
     */

    final ImageView optionView1;
    final ImageView optionView2;
    final ImageView optionView3;
    final ImageView optionView4;
    final CommentsAdapter adapter;

    ReportTypeThreeListener(CommentsAdapter ad, ImageView v1, ImageView v2, ImageView v3, ImageView v4) {
        adapter = ad;
        optionView1 = v1;
        optionView2 = v2;
        optionView3 = v3;
        optionView4 = v4;
    }

    @Override
    public final void onClick(View v) {
        // All four images are set on every click, so exactly one shows as selected whatever was
        // chosen before.
        optionView1.setSelected(false);
        optionView2.setSelected(false);
        optionView3.setSelected(true);
        optionView4.setSelected(false);
        adapter.reportType = "3";
    }
}
