/*
 * Row holder for a swipeable comments list that keeps its owning CommentsAdapter and binds the
 * item_bg layout from the row view through ButterKnife.
 */
package com.ixlara.lite.comments.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.R;
import com.ixlara.lite.comments.bean.CommentsBean;
import com.ixlara.lite.comments.bean.CommentsBean.ContentBean;
import com.ixlara.lite.comments.view.CommentsView;

public class CommentsAdapter$ViewHolder3 extends SwipeViewHolder {

    @Bind(R.id.item_bg)
    LinearLayout item_bg;
    final CommentsAdapter adapter;

    public CommentsAdapter$ViewHolder3(CommentsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Runs last in the constructor, so item_bg stays null until this binding has filled it
        // from itemView.
        ButterKnife.bind(this, itemView);
    }

    public void setContent3(CommentsView basView, CommentsBean.ContentBean comentsBean, int position) {

    }
}
