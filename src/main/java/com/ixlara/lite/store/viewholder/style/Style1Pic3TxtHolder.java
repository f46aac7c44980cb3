/*
 * Fills a card with a title, one picture book, up to three text books and a recommend view, each
 * built by BlockViewFactory from the entity's content list, then sets the card's margins by its
 * position. With no entity or fewer than three items, the card is collapsed instead.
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
 * 大图+小书（3本）样式
 */
public class Style1Pic3TxtHolder extends BaseStyleViewHolder {
    @Bind(R.id.smContentView)
    LinearLayout styleBaseContent;
    @Bind(R.id.lt_card_view)
    CardView cardView;

    public Style1Pic3TxtHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public void setContent(int id, int recommend, int isTop) {
        BlockViewFactory.getInstance().setCardViewBackgourndColor(cardView);
        styleBaseContent.removeAllViews();
        final BlockEntity entity = getEntity();
        if (entity == null || entity.getContentlist() == null || entity.getContentlist().size() < 3) {
            setEmptyView(cardView);
        } else {
            showView(cardView);

            View title = BlockViewFactory.getInstance().setTitleView(getContext(), entity, id, getView());
            if (title != null) {
                styleBaseContent.addView(title, getLayoutParams());
            }

            // Caps the items at four: a list of 3 gives 3, a list of 4 gives 4, and a list of 7
            // still gives 4, so items 1 to size-1 become text rows.
            int size = 4;
            if (entity.getContentlist().size() < 5) {
                size = entity.getContentlist().size();
            }

            View pic = BlockViewFactory.getInstance().setPicBookView(getContext(), entity, entity.getContentlist().get(0), id, 0, getView());
            if (pic != null) {
                styleBaseContent.addView(pic, getLayoutParams());
                styleBaseContent.addView(getLine());
            }

            for (int i = 1; i < size; i++) {
                View txt = BlockViewFactory.getInstance().setTxtBookView(getContext(), entity, entity.getContentlist().get(i), id, i, getView());
                if (txt != null) {
                    styleBaseContent.addView(txt, getLayoutParams());
                    // No divider follows the last text row; if that row's view is null, the
                    // divider added before it stays as the last child.
                    if (i != size - 1) {
                        styleBaseContent.addView(getLine());
                    }
                }
            }

            View rec = BlockViewFactory.getInstance().setRecommendView(getContext(), entity, id, getView());
            if (rec != null) {
                styleBaseContent.addView(getMarginLine());
                styleBaseContent.addView(rec, getLayoutParams());
            }

            // isTop 0 marks the first card, which gets the full top margin from
            // getCardLayoutParams.
            if (isTop == 0) {
                mView.setLayoutParams(getCardLayoutParams(true));
            } else {
                mView.setLayoutParams(getCardLayoutParams(false));
            }
        }
    }
}
