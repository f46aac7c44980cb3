/*
 * Handler for the second of the four report-type options. A click marks the second option image
 * selected, clears the other three, and stores "2" in the adapter's reportType for
 * ReportConfirmListener to send.
 */
package com.ixlara.lite.comments.adapter;

import android.view.View;
import android.widget.ImageView;

final class ReportTypeTwoListener implements View.OnClickListener{

    /**
     * 举报类型2
     */

    final ImageView optionView1;
    final ImageView optionView2;
    final ImageView optionView3;
    final ImageView optionView4;
    final CommentsAdapter adapter;

    ReportTypeTwoListener(CommentsAdapter ad, ImageView v1, ImageView v2, ImageView v3, ImageView v4) {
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
        optionView2.setSelected(true);
        optionView3.setSelected(false);
        optionView4.setSelected(false);
        adapter.reportType = "2";
    }
}
