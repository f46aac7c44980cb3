/*
 * Shows a single native ad view from BlockViewFactory inside a card. The factory gets only the
 * context and the entity, not the position. An empty block, or a null ad view, hides the card.
 * When the ad is present, the root gets card layout params chosen by whether listPosition is 0.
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

public class StyleGDTSmallImgTxtHolder extends BaseStyleViewHolder {

    @Bind(R.id.smContentView)
    LinearLayout styleBaseContent;

    @Bind(R.id.lt_card_view)
    CardView cardView;

    public StyleGDTSmallImgTxtHolder(Context context, View view) {
        super(context, view);
    }

    /**
     * Old views are cleared before the empty check, so a hidden card keeps no stale ad view.
     */
    public void setContent(int position, int listPosition) {
        BlockViewFactory.getInstance().setCardViewBackgourndColor(cardView);
        styleBaseContent.removeAllViews();
        BlockEntity entity = getEntity();
        if (entity == null || entity.getContentlist() == null || entity.getContentlist().size() == 0) {
            setEmptyView(cardView);
            return;
        }
        showView(cardView);
        View gdtView = BlockViewFactory.getInstance().setGdtAdvNative1View(getContext(), entity);
        if (gdtView != null) {
            styleBaseContent.addView(gdtView, getLayoutParams());
            // The layout params are set only on the success path. The hidden cases leave the
            // root's previous params as they were.
            if (listPosition == 0) {
                mView.setLayoutParams(getCardLayoutParams(true));
            } else {
                mView.setLayoutParams(getCardLayoutParams(false));
            }
        } else {
            setEmptyView(cardView);
        }
    }
}
