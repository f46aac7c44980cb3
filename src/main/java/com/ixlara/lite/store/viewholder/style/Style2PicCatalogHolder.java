/*
 * Fills a card with a title without a button and a classification view from BlockViewFactory. The
 * card is collapsed when the entity or its list is missing or empty, or when no classification
 * view is built.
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
 * 标题+分类样式
 */
public class Style2PicCatalogHolder extends BaseStyleViewHolder {
    @Bind(R.id.smContentView)
    LinearLayout styleBaseContent;
    @Bind(R.id.lt_card_view)
    CardView cardView;

    public Style2PicCatalogHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public void setContent(int id, int recommend, int isTop) {
        BlockViewFactory.getInstance().setCardViewBackgourndColor(cardView);

        styleBaseContent.removeAllViews();
        final BlockEntity entity = getEntity();
        if (entity == null || entity.getContentlist() == null || entity.getContentlist().size() == 0) {
            setEmptyView(cardView);

        } else {
            showView(cardView);

            View title = BlockViewFactory.getInstance().setTitleViewNoBtn(getContext(), entity, id, getView());
            if (title != null) {
                styleBaseContent.addView(title, getLayoutParams());
            }

            // Margins are set only on the success path; if the classification view is null the
            // card is collapsed even though a title may already have been added.
            View cate = BlockViewFactory.getInstance().setClassifyView(getContext(), entity, id, getView());
            if (cate != null) {
                styleBaseContent.addView(cate, getLayoutParams());

                // isTop 0 marks the first card, giving it the full top margin.
                if (isTop == 0) {
                    mView.setLayoutParams(getCardLayoutParams(true));
                } else {
                    mView.setLayoutParams(getCardLayoutParams(false));
                }
            } else {
                setEmptyView(cardView);
            }
        }
    }
}
