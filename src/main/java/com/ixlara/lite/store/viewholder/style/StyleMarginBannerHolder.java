/*
 * Fills a banner card from the holder's BlockEntity through BlockViewFactory. The card is shown
 * only when the entity has at least one item and the factory returns a banner view; otherwise the
 * card is set empty.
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

/**
 * 轮播样式
 */
public class StyleMarginBannerHolder extends BaseStyleViewHolder {
    @Bind(R.id.smContentView)
    LinearLayout styleBaseContent;

    @Bind(R.id.lt_card_view)
    CardView cardView;

    public StyleMarginBannerHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public void setContent(int position, int type, int cardHeight) {
        BlockViewFactory.getInstance().setCardViewBackgourndColor(cardView);
        // Removing old children first keeps a recycled holder from showing two banners.
        styleBaseContent.removeAllViews();
        BlockEntity entity = getEntity();
        if (entity != null && entity.getContentlist() != null && entity.getContentlist().size() != 0) {
            showView(cardView);
            View bannerView = BlockViewFactory.getInstance().setMarginBannerView(getContext(), entity, position, getView());
            if (bannerView != null) {
                styleBaseContent.addView(bannerView, getMarginBannerLayoutParams());
                // The item view's layout parameters are set only when a banner was added. A
                // cardHeight of 0 passes true to getCardLayoutParams, and any other value passes
                // false.
                if (cardHeight == 0) {
                    mView.setLayoutParams(getCardLayoutParams(true));
                } else {
                    mView.setLayoutParams(getCardLayoutParams(false));
                }
            } else {
                setEmptyView(cardView);
            }
        } else {
            setEmptyView(cardView);
        }
    }

}
