package com.ixlara.lite.store.viewholder.style;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.ixlara.lite.R;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.util.BlockViewFactory;

/**
 * Shows one tag view from BlockViewFactory inside a card, with card layout params chosen by
 * whether index is 0. A null entity, or a null tag view, hides the card.
 */
public class StyleGuessLikeHolder extends BaseStyleViewHolder {

    @Bind(R.id.smContentView)
    LinearLayout styleBaseContent;

    @Bind(R.id.lt_card_view)
    CardView cardView;

    public StyleGuessLikeHolder(Context context,
                                View view) {
        super(context, view);
    }

    /**
     * index plays the list-position role of the other holders. firstLocation is not read.
     */
    public void setContent(int position, int firstLocation,int index) {
        BlockViewFactory.getInstance().setCardViewBackgourndColor(cardView);
        styleBaseContent.removeAllViews();
        BlockEntity entity = getEntity();
        // Only a null entity is rejected. An empty or null content list is not checked here, so
        // the outcome is left to setMyTagView returning null or a view.
        if (entity == null ) {
            setEmptyView(cardView);
            return;
        }
        showView(cardView);
        View tagView = BlockViewFactory.getInstance().setMyTagView(getContext(),entity,position,getView());
        if (tagView != null) {
            styleBaseContent.addView(tagView, getLayoutParams());
            if (index == 0) {
                mView.setLayoutParams(getCardLayoutParams(true));
            } else {
                mView.setLayoutParams(getCardLayoutParams(false));
            }
        } else {
            setEmptyView(cardView);
        }

    }
}
