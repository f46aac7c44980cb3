/*
 * Lays out a block's books in rows of two inside a card, one factory-built row per pair of
 * consecutive entries. Fewer than two entries hides the card. Otherwise the card is shown, the
 * rows are added, and the root gets card layout params chosen by whether listPosition is 0.
 */
package com.ixlara.lite.store.viewholder.style;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.ixlara.lite.R;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.util.BlockViewFactory;

public class StyleHalfImgRankHolder extends BaseStyleViewHolder {

    @Bind(R.id.smContentView)
    LinearLayout styleBaseContent;

    @Bind(R.id.lt_card_view)
    CardView cardView;

    public StyleHalfImgRankHolder(Context context,
                                  View view) {
        super(context, view);
    }

    public void setContent(int position, int firstLocation,int listPosition) {
        BlockViewFactory.getInstance().setCardViewBackgourndColor(cardView);
        styleBaseContent.removeAllViews();
        BlockEntity entity = getEntity();
        // The threshold is 2 because a row needs two entries. A single entry would produce zero
        // rows.
        if (entity == null || entity.getContentlist() == null || entity.getContentlist().size()<2) {
            setEmptyView(cardView);
            return;
        }
        showView(cardView);

        // 每行两本书
        int size = entity.getContentlist().size()/2;

        // Row i uses entries 2i and 2i+1. With 5 entries, size is 2, so entries 0–3 fill two rows
        // and entry 4 is not shown.
        for (int i = 0; i < size; i++) {
            View itemView = BlockViewFactory
                    .getInstance().setStyleTwoBookView(getContext(),entity,position,i,entity.getContentlist().get(i*2),entity.getContentlist().get(i*2+1), getView());
            if (itemView != null) {
                styleBaseContent.addView(itemView, getLayoutParams());
            }

        }
        // These params are set even when every row returned null, as long as the list had at least
        // two entries.
        if (listPosition == 0) {
            mView.setLayoutParams(getCardLayoutParams(true));
        } else {
            mView.setLayoutParams(getCardLayoutParams(false));
        }

    }
}
